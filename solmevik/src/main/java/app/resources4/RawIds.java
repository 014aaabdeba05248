/*
 * Three mutable static int ids, one per name, with consecutive values.
 */
package app.resources4;

public final class RawIds {

	private RawIds() {}

	public static int dakuan = 2131820544;

	public static int voice_correct = 2131820545;

	public static int xiaomeng = 2131820546;
}
