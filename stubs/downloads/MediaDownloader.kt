// Stand-in for the minified Media3 name downloads.MediaDownloader: DataSource.Factory.
package downloads

typealias MediaDownloader = androidx.media3.datasource.DataSource.Factory
