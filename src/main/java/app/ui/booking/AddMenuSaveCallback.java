/*
 * Forwards the end of a Parse save to the fragment's onPhotoUploaded, together with the Image
 * fixed at construction, so the fragment learns which image finished and whether the save failed.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

import jp.co.calralix.sybetix.fragment.AddMenuFragment;

import app.parse.model.Image;

public final class AddMenuSaveCallback implements SaveCallback {

    public final AddMenuFragment fragment;

    public final Image menuData;

    public AddMenuSaveCallback(AddMenuFragment addMenuFragment, Image image) {
        this.fragment = addMenuFragment;
        this.menuData = image;
    }

    public final void done(ParseException e) {
        this.fragment.onPhotoUploaded(this.menuData, e);
    }
}
