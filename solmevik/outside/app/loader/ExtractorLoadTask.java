/*
 * Feeds a data source through a held extractor and resumes from a saved byte offset on each load
 * call. Each call opens the spec from that offset and initialises the extractor only at offset
 * zero. It reads until the extractor stops or cancelLoad sets the flag, then saves the new offset
 * and closes the source.
 */
package app.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class ExtractorLoadTask extends BaseLoadTask {

  /** The extractor holder to use to load the sample data. */
  public final ExtractorHolder extractorHolder;

  /**
   * Static, so one holder is shared by every instance of this class.
   */
  public static final PositionHolder positionHolder = new PositionHolder();

  /**
   * Volatile so that a cancelLoad call from another thread is seen by the read loop in load.
   */
  public volatile boolean canceled;

  public long position;

  public ExtractorLoadTask(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      ExtractorHolder extractorHolder) {
    // -9223372036854775807L marks an unset time.
    super(
        dataSource,
        dataSpec,
        2,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        -9223372036854775807L,
        -9223372036854775807L);
    this.extractorHolder = extractorHolder;
  }

  @Override
  public void cancelLoad() {
    canceled = true;
  }

  @Override
  public void load() throws IOException, InterruptedException {
    DataSpec loadDataSpec = dataSpec.subrange(position);
    try {
      ExtractorInput input = new DefaultExtractorInput(dataSource, loadDataSpec.streamPosition,
          dataSource.open(loadDataSpec));
      if (position == 0) {
        extractorHolder.init(null, C.TIME_UNSET, C.TIME_UNSET);
      }
      try {
        Extractor extractor = extractorHolder.extractor;
        int result = Extractor.RESULT_CONTINUE;
        while (result == Extractor.RESULT_CONTINUE && !canceled) {
          result = extractor.read(input, positionHolder);
        }
        // The task has no way to act on a seek request, so the extractor must finish with a result
        // other than RESULT_SEEK.
        Assertions.checkState(result != Extractor.RESULT_SEEK);
      } finally {
        // Example: streamPosition 1000 and input stopped at 1500 give position 500, and it is
        // stored even when reading throws.
        position = input.getPosition() - dataSpec.streamPosition;
      }
    } finally {
      Util.closeQuietly(dataSource);
    }
  }

}
