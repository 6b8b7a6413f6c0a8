// Stands in for Media3's minified M2.m_2, the served androidx.media3.common.DeviceInfo.
package M2

typealias m_2 = androidx.media3.common.DeviceInfo
