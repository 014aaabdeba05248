/*
 * Base for load tasks with a byte length fixed at construction; subclasses supply the load itself
 * and report completion through isLoadFinished.
 */
package app.loader;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Assertions;

public abstract class BoundedLoadTask extends BaseLoadTask {

  public final long dataLength;

  public BoundedLoadTask(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
      int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs,
      long dataLength) {
    super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason,
        trackSelectionData, startTimeUs, endTimeUs);
    // The null check on trackFormat runs only after the base constructor has already received it.
    Assertions.checkNotNull(trackFormat);
    this.dataLength = dataLength;
  }

  /** Returns whether {@link #load()} has completed. */
  public abstract boolean isLoadFinished();

  /** Returns the stored value plus one, or -1 if it is unset. */
  public long getDataLength() {
    // Example: a stored 99 gives 100, while the -1 marker passes through unchanged instead of
    // becoming 0.
    long dataLength = this.dataLength;
    return dataLength != -1L ? dataLength + 1 : -1L;
  }

}
