package atone.asiantech.vn.atonelibrary.models;

import java.util.ArrayList;

/**
 * Entity of error.
 */
public class Error {

    /**
     * Null until assigned, since no default is given.
     */
    public String code;

    /**
     * Starts empty rather than null, and getMessages returns this same list, so callers' changes
     * show here.
     */
    public ArrayList<String> messages = new ArrayList<>();

    public ArrayList<String> params = new ArrayList<>();

    /**
     * Get param:"code"
     *
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * Get param:"messages"
     *
     * @return messages
     */
    public ArrayList<String> getMessages() {
        return messages;
    }

    /**
     * Get param:"params"
     *
     * @return params
     */
    public ArrayList<String> getParams() {
        return params;
    }

}
