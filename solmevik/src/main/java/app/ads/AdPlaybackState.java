/*
 * Holds a schedule of ad groups, each placed at a content time in microseconds, with
 * Long.MIN_VALUE marking a postroll group. The two lookup methods search adGroupTimesUs linearly
 * and use each AdGroup's hasUnplayedAds to skip or reject groups; getAdGroupIndexForPositionUs
 * walks backward through shouldPlayAdGroup. AdGroup keeps per-ad integer states, which
 * getNextAdIndexToPlay scans for the next ad in state 0 or 1. Both classes compare by value across
 * all their fields.
 */
package app.ads;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {

    /**
     * Shared instance with zero ad groups, for which both lookups return -1.
     */
    public static final AdPlaybackState NONE = new AdPlaybackState();
    public final long[] adGroupTimesUs;
    public final int adGroupCount;
    public final AdGroup[] adGroups;
    public final long resumePositionUs;
    public final long contentDurationUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        adGroupCount = adGroupTimesUs.length;
        // Copies the varargs array so later changes to the caller's array do not move the groups;
        // each group starts as a default AdGroup whose count -1 reports unplayed ads.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
        adGroups = new AdGroup[adGroupCount];
        for (int i = 0; i < adGroupCount; i++) {
            adGroups[i] = new AdGroup();
        }
        resumePositionUs = 0;
        // The checks below treat this value as no known content duration; the field is final and
        // set only here.
        contentDurationUs = -9223372036854775807L;
    }

    /**
     * Returns the index where the scan first meets either a postroll or a group later than
     * positionUs that still has unplayed ads, or -1. Example: times {0, 10000000} with fresh
     * groups and positionUs 5000000 skips index 0 (5000000 >= 0) and stops at 1. A position of
     * Long.MIN_VALUE, or one at or past the given known duration, yields -1 at once.
     */
    public int getAdGroupIndexAfterPositionUs(long positionUs, long contentDurationUs) {
        // Use a linear search as the array elements may not be increasing due to TIME_END_OF_SOURCE.
        // In practice we expect there to be few ad groups so the search shouldn't be expensive.
        if (positionUs == Long.MIN_VALUE
                || (contentDurationUs != -9223372036854775807L && positionUs >= contentDurationUs)) {
            return -1;
        }
        int index = 0;
        while (index < adGroupTimesUs.length
                && adGroupTimesUs[index] != Long.MIN_VALUE
                && (positionUs >= adGroupTimesUs[index] || !adGroups[index].hasUnplayedAds())) {
            index++;
        }
        return index < adGroupTimesUs.length ? index : -1;
    }

    public int getAdGroupIndexForPositionUs(long positionUs) {
        // Use a linear search as the array elements may not be increasing due to TIME_END_OF_SOURCE.
        // In practice we expect there to be few ad groups so the search shouldn't be expensive.
        int index = adGroupTimesUs.length - 1;
        // Walks back from the last group while positionUs lies before it. Example: times {0,
        // 10000000, Long.MIN_VALUE} and positionUs 5000000 step past index 2 (postroll, duration
        // unknown) and 1 (5000000 < 10000000), stopping at 0.
        while (index >= 0 && shouldPlayAdGroup(positionUs, index)) {
            index--;
        }
        // The group reached is returned only if it still has ads to play; a played-out group gives
        // -1 rather than an earlier group.
        return index >= 0 && adGroups[index].hasUnplayedAds() ? index : -1;
    }

    /**
     * Returns true when positionUs lies before the group at adGroupIndex, which must be a valid
     * index into adGroupTimesUs.
     */
    public boolean shouldPlayAdGroup(long positionUs, int adGroupIndex) {
        if (positionUs == Long.MIN_VALUE) {
            return false;
        }
        long adGroupPositionUs = adGroupTimesUs[adGroupIndex];
        if (adGroupPositionUs == Long.MIN_VALUE) {
            // Postroll ad group: the position is before it unless the end of the content is known and reached.
            long durationUs = contentDurationUs;
            return durationUs == -9223372036854775807L || positionUs < durationUs;
        }
        // The position is before the ad group if it is earlier than the ad group's time.
        return positionUs < adGroupPositionUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdPlaybackState.class != o.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) o;
        // Compares every field, with groups compared through AdGroup.equals, matching the fields
        // hashCode uses.
        return adGroupCount == adPlaybackState.adGroupCount
                && resumePositionUs == adPlaybackState.resumePositionUs
                && contentDurationUs == adPlaybackState.contentDurationUs
                && Arrays.equals(adGroupTimesUs, adPlaybackState.adGroupTimesUs)
                && Arrays.equals(adGroups, adPlaybackState.adGroups);
    }

    @Override
    public int hashCode() {
        int result = adGroupCount;
        // The long fields are narrowed to int, keeping only their low 32 bits; equal objects still
        // hash alike.
        result = 31 * result + (int) resumePositionUs;
        result = 31 * result + (int) contentDurationUs;
        result = 31 * result + Arrays.hashCode(adGroupTimesUs);
        result = 31 * result + Arrays.hashCode(adGroups);
        return result;
    }

    public static final class AdGroup {
        /**
         * Number of ads in the group; the no-argument constructor sets -1, which hasUnplayedAds
         * treats as ads remaining.
         */
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;

        public AdGroup() {
            this(-1, new int[0], new Uri[0], new long[0]);
        }

        public AdGroup(
                int count, int[] states, Uri[] uris, long[] durationsUs) {
            // States and uris must have equal length or checkArgument throws; all arrays are
            // stored as passed.
            com.google.android.exoplayer2.util.Assertions.checkArgument(states.length == uris.length);
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        /**
         * Scans forward from the ad after lastPlayedAdIndex for one whose state is 0 or 1; returns
         * states.length when none is found, so callers compare the result with a bound.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            while (nextAdIndexToPlay < states.length) {
                if (states[nextAdIndexToPlay] == 0
                        || states[nextAdIndexToPlay] == 1) {
                    return nextAdIndexToPlay;
                }
                nextAdIndexToPlay++;
            }
            return nextAdIndexToPlay;
        }

        public boolean hasUnplayedAds() {
            // With count set, the first playable index must fall inside count. Example: count 2
            // with an empty states array gives first index 0, and 0 < 2, so true.
            return count == -1 || getFirstAdIndexToPlay() < count;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || AdGroup.class != o.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) o;
            return count == adGroup.count
                    && Arrays.equals(uris, adGroup.uris)
                    && Arrays.equals(states, adGroup.states)
                    && Arrays.equals(durationsUs, adGroup.durationsUs);
        }

        @Override
        public int hashCode() {
            int result = count;
            result = 31 * result + Arrays.hashCode(uris);
            result = 31 * result + Arrays.hashCode(states);
            result = 31 * result + Arrays.hashCode(durationsUs);
            return result;
        }


    }
}
