/*
 * Builds a Post object from the images, caption, visibility flag, tagged users and optional menu
 * given at construction, saves it to Parse and returns the saved object. As a Callable, its call
 * blocks until the save finishes, and any ParseException reaches whoever runs the task.
 */
package app.booking.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.parse.model.Menu2;
import app.parse.model.Post;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import app.util.BindingAdapters;

public class NailPostTask implements Callable {
    public final ArrayList images;
    public final String caption;
    public final boolean isPublic;
    public final ArrayList taggedUsers;
    public final TempMenu tempMenu;

    public NailPostTask(ArrayList images, String caption, boolean isPublic, ArrayList taggedUsers, TempMenu tempMenu) {
        this.images = images;
        this.caption = caption;
        this.isPublic = isPublic;
        this.taggedUsers = taggedUsers;
        this.tempMenu = tempMenu;
    }

    @Override
    public Object call() throws ParseException {
        // The image list must be non-empty with a ParseFile at index 0 whose local file can be
        // decoded; an empty list throws IndexOutOfBoundsException.
        ParseFile parseFile = (ParseFile) this.images.get(0);
        // Downscaled first image, used only for its aspect ratio
        Bitmap bitmap = BindingAdapters.resizeBitmap(BitmapFactory.decodeFile(Uri.fromFile(parseFile.getFile()).getPath()), 800);
        ParseObject post = new Post();
        // A null or empty caption is stored as "" so the caption field is always set.
        if (!TextUtils.isEmpty(this.caption)) {
            String caption = this.caption;
            post.put("caption", caption);
        } else {
            post.put("caption", "");
        }
        ParseFile parseFile2 = (ParseFile) this.images.get(0);
        post.put("nailImage", parseFile2);
        ArrayList images = this.images;
        // The first image is stored on its own as nailImage and again, with the rest, in
        // nailImages.
        post.put("nailImages", images);
        Boolean valueOf = Boolean.valueOf(this.isPublic);
        post.put("isPublic", valueOf);
        ArrayList teamMembers = this.taggedUsers;
        // taggedUsers is written only when the list has entries; otherwise the field is left
        // unset.
        if (teamMembers != null && !teamMembers.isEmpty()) {
            ArrayList teamMembers2 = this.taggedUsers;
            post.put("taggedUsers", teamMembers2);
        }
        TempMenu tempMenu = this.tempMenu;
        if (tempMenu != null) {
            ArrayList teamMembers3 = new ArrayList();
            // The menu is referenced by its object id through createWithoutData, without a fetch,
            // and stored as a one-element list.
            teamMembers3.add((Menu2) ParseObject.createWithoutData(Menu2.class, tempMenu.mObjectId));
            post.put("taggedMenus", teamMembers3);
        }
        // The ratio is taken from the resized bitmap, so an 800 by 600 bitmap gives "800:600".
        String menuChoiceId = String.format(Locale.getDefault(), "%d:%d", Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()));
        post.put("nailImageRatio", menuChoiceId);
        // save() blocks and throws ParseException on failure, so nothing is returned for a failed
        // save.
        post.save();
        return post;
    }
}
