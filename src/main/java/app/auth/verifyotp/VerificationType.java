/*
 * Kinds of verification whose toString returns the fixed label given to each constant, here the
 * same as the constant's name.
 */
package app.auth.verifyotp;

public enum VerificationType {


    APP("APP"),
    VERIFY_LOGIN("VERIFY_LOGIN"),
    VERIFY_REGISTER("VERIFY_REGISTER"),
    VERIFY_UPDATE("VERIFY_UPDATE");

    public final String mType;

    VerificationType(String type){
        this.mType = type;
    }

    @Override
    public String toString() {
        return mType;
    }
}
