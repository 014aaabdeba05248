/*
 * Copies a data source's bytes straight into one track output as a single key-frame sample,
 * without an extractor. The byte count read so far is kept in position, and the format is written
 * before any data. loaded becomes true only after the whole stream has been read and the source
 * closed.
 */
package app.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Util;

public final class SingleTrackLoadTask extends BaseMediaLoadTask {

  /**
   * Holds trackFormat2, the format written to the output; the constructor's first format goes only
   * to the superclass.
   */
  public final Format trackFormat;
  public final int trackIndex;

  public long position;
  public boolean loaded;

  public SingleTrackLoadTask(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
      int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs,
      long chunkIndex, int trackIndex, Format trackFormat2) {
    super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData,
        startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
    this.trackIndex = trackIndex;
    this.trackFormat = trackFormat2;
  }

  @Override
  public boolean isLoadFinished() {
    return loaded;
  }

  @Override
  public void cancelLoad() {
  }

  @Override
  public void load() throws IOException, InterruptedException {
    DataSpec loadDataSpec = dataSpec.subrange(position);
    try {
      long sourceLength = dataSource.open(loadDataSpec);
      // open returns the length left from position, so adding position makes it absolute, e.g. 300
      // + 700 = 1000; -1 (unknown length) is kept as is.
      if (sourceLength != -1L) {
        sourceLength += position;
      }
      DefaultExtractorInput input =
          new DefaultExtractorInput(dataSource, position, sourceLength);
      TrackOutputProvider trackOutputProvider = getOutput();
      trackOutputProvider.setSampleOffsetUs(0);
      TrackOutput trackOutput = trackOutputProvider.track(0, trackIndex);
      trackOutput.format(trackFormat);
      for (int bytesAppended = 0; bytesAppended != C.RESULT_END_OF_INPUT;
          bytesAppended = trackOutput.sampleData(input, Integer.MAX_VALUE, true)) {
        position += bytesAppended;
      }
      // The whole range becomes one sample at startTimeUs, with its size being the byte count cast
      // to int and its offset 0.
      trackOutput.sampleMetadata(startTimeUs, C.BUFFER_FLAG_KEY_FRAME, (int) position, 0, null);
    } finally {
      Util.closeQuietly(dataSource);
    }
    loaded = true;
  }

}
