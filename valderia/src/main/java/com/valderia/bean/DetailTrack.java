/*
 * A serializable subclass of the SDK's Track type that adds no members.
 */
package com.valderia.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailTrack extends Track implements Serializable {
}
