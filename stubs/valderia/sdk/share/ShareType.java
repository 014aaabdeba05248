// Stand-in for the share and sign-in SDK that the app wraps: what a share carries.
package sdk.share;

public enum ShareType {
    WEBPAGE, IMAGE
}
