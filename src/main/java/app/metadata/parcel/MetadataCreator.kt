/*
 * Rebuilds an object from a `Parcel` for the type that `kind` selects, and makes typed arrays of
 * that same type. Most kinds pass the parcel to that type's own parcel constructor. Kinds 0, 15,
 * 19, 24 and 27 read their fields here, so their read order must mirror the order used when they
 * were written. Kind 22 reads nothing. Any kind not listed, including negative ones, falls back to
 * `Metadata`.
 */
package app.metadata.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.versionedparcelable.ParcelImpl

import com.garreno.app.ui.main.certificates.model.Certificate
import com.garreno.app.utils.navigation.NavigationResult
import com.google.common.collect.ImmutableList

// One creator shared by several Parcelable types; [kind] selects the type.
class MetadataCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Reads the string before the int, but passes them to the constructor in the reverse
        // order. A null string fails at `!!`.
        0 -> {
            val text = parcel.readString()!!
            val code = parcel.readInt()
            AppInfoTable(code, text)
        }
        1 -> EventMessage(parcel)
        2 -> PictureFrame(parcel)
        3 -> VorbisComment(parcel)
        4 -> IcyHeaders(parcel)
        5 -> IcyInfo(parcel)
        6 -> ApicFrame(parcel)
        7 -> BinaryFrame(parcel)
        8 -> ChapterFrame(parcel)
        9 -> ChapterTocFrame(parcel)
        10 -> CommentFrame(parcel)
        11 -> GeobFrame(parcel)
        12 -> InternalFrame(parcel)
        13 -> MlltFrame(parcel)
        14 -> PrivFrame(parcel)
        15 -> {
            // The id and the values array must be non-null, while the description may be null. The
            // values are copied into an `ImmutableList`.
            val id = parcel.readString()!!
            val description = parcel.readString()
            val values = parcel.createStringArray()!!
            val list = ImmutableList.copyOf(values)
            TextInformationFrame(id, description, list)
        }
        16 -> UrlLinkFrame(parcel)
        17 -> MotionPhotoMetadata(parcel)
        18 -> SmtaMetadataEntry(parcel)
        19 -> {
            // Six strings are read in their written order, and any of them may be null.
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            val fourth = parcel.readString()
            val fifth = parcel.readString()
            val sixth = parcel.readString()
            Certificate(first, second, third, fourth, fifth, sixth)
        }
        20 -> PrivateCommand(parcel)
        21 -> SpliceInsertCommand(parcel)
        // This command carries no fields, so the parcel position is left unchanged.
        22 -> SpliceNullCommand()
        23 -> SpliceScheduleCommand(parcel)
        24 -> {
            // Two longs are read in order and passed positionally.
            val firstTime = parcel.readLong()
            val secondTime = parcel.readLong()
            TimeSignalCommand(firstTime, secondTime)
        }
        25 -> ParcelImpl(parcel)
        26 -> androidx.media3.extractor.metadata.vorbis.VorbisComment(parcel)
        27 -> {
            // The bundle is read with `NavigationResult`'s class loader, so its contents are
            // unmarshalled with the classes that loader can see.
            val first = parcel.readInt()
            val second = parcel.readInt()
            val bundle: Bundle? = parcel.readBundle(NavigationResult::class.java.classLoader)
            NavigationResult(first, second, bundle)
        }
        28 -> DrmInitData(parcel)
        else -> Metadata(parcel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The element type matches the type `createFromParcel` builds for the same kind. For
        // example, kind 6 with size 3 gives an `ApicFrame` array of three nulls.
        val array: Array<out Any?> = when (kind) {
            0 -> arrayOfNulls<AppInfoTable>(size)
            1 -> arrayOfNulls<EventMessage>(size)
            2 -> arrayOfNulls<PictureFrame>(size)
            3 -> arrayOfNulls<VorbisComment>(size)
            4 -> arrayOfNulls<IcyHeaders>(size)
            5 -> arrayOfNulls<IcyInfo>(size)
            6 -> arrayOfNulls<ApicFrame>(size)
            7 -> arrayOfNulls<BinaryFrame>(size)
            8 -> arrayOfNulls<ChapterFrame>(size)
            9 -> arrayOfNulls<ChapterTocFrame>(size)
            10 -> arrayOfNulls<CommentFrame>(size)
            11 -> arrayOfNulls<GeobFrame>(size)
            12 -> arrayOfNulls<InternalFrame>(size)
            13 -> arrayOfNulls<MlltFrame>(size)
            14 -> arrayOfNulls<PrivFrame>(size)
            15 -> arrayOfNulls<TextInformationFrame>(size)
            16 -> arrayOfNulls<UrlLinkFrame>(size)
            17 -> arrayOfNulls<MotionPhotoMetadata>(size)
            18 -> arrayOfNulls<SmtaMetadataEntry>(size)
            19 -> arrayOfNulls<Certificate>(size)
            20 -> arrayOfNulls<PrivateCommand>(size)
            21 -> arrayOfNulls<SpliceInsertCommand>(size)
            22 -> arrayOfNulls<SpliceNullCommand>(size)
            23 -> arrayOfNulls<SpliceScheduleCommand>(size)
            24 -> arrayOfNulls<TimeSignalCommand>(size)
            25 -> arrayOfNulls<ParcelImpl>(size)
            26 -> arrayOfNulls<androidx.media3.extractor.metadata.vorbis.VorbisComment>(size)
            27 -> arrayOfNulls<NavigationResult>(size)
            28 -> arrayOfNulls<DrmInitData>(size)
            else -> arrayOfNulls<Metadata>(size)
        }
        // The array keeps its runtime element type, so storing an object of another type in it
        // throws `ArrayStoreException`.
        return array as Array<Any?>
    }
}
