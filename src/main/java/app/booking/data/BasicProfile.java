/*
 * Mutable holder for a user's profile strings, with public fields read and written directly and a
 * readable string form for logging.
 */
package app.booking.data;

public class BasicProfile {
    public String avatarId;
    public String imageId;
    public String fullName;
    public String phonetic;
    public String username;

    @Override
    public String toString() {
        // Builds the whole text in one chain; the phone slot appends a null String, which
        // StringBuilder writes as "null", so it always shows phone='null'.
        StringBuilder sb = new StringBuilder("BasicProfile{avatarId='");
        sb.append(avatarId).append('\'').append("imageId='");
        sb.append(imageId).append('\'').append(", fullName='");
        sb.append(fullName).append('\'').append(", phonetic='");
        return sb.append(phonetic).append('\'').append(", phone='").append((String) null).append('\'')
                .append(", username='").append(username).append('\'').append('}').toString();
    }
}
