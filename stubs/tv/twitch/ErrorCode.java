// Stand-in for the streaming SDK's error code; with no SDK present, calls answer TTV_EC_NOT_INITIALIZED.
package tv.twitch;

public enum ErrorCode {
    TTV_EC_SUCCESS,
    TTV_EC_NOT_INITIALIZED;

    public static boolean failed(ErrorCode code) {
        return code != TTV_EC_SUCCESS;
    }
}
