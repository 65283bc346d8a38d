/*
 * Constants naming screen inputs, settings and selections; they carry no values, only names and
 * declaration order.
 */
package app.type;

public enum ScreenField {

    INPUT_FULL_NAME,
    INPUT_USER_NAME,

    INPUT_SALON_NAME,
    INPUT_SALON_PHONE,

    INPUT_ZIP_CODE,
    INPUT_SALON_ADDRESS,
    SETTING_PUBLISH_ADDRESS,
    SETTING_MAP,

    SELECT_SALON_AREA,
    SELECT_SALON_LINE,
    SELECT_SALON_STATION,
    SELECT_SALON_FEATURE,

    SELECT_PROFILE_PICTURE;
}
