/*
 * Holds display styling parsed by Gson, which matches JSON keys to the field names because none
 * are annotated. It has formatting flags for the title and content, a treatment-date flag and
 * popup text.
 */
package jp.co.calralix.sybetix.model.gson;

public class DisplaySettingWrapper {
    public FormatTextWrapper formatContent;
    public FormatTextWrapper formatTitle;
    public boolean hasTreatmentDate;
    public String popupContent;

    public FormatTextWrapper getFormatContent() {
        return formatContent;
    }

    public FormatTextWrapper getFormatTitle() {
        return formatTitle;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public boolean isHasTreatmentDate() {
        return hasTreatmentDate;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing DisplaySettingWrapper. It
     * carries only a bold flag and a red flag.
     */
    public class FormatTextWrapper {
        public boolean isBold;
        public boolean isRed;

        public boolean isBold() {
            return isBold;
        }

        public boolean isRed() {
            return isRed;
        }
    }
}
