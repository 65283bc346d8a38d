package app.ui.booking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.parse.ParseUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import app.booking.data.AccountType;
import app.dialog.LocationGuideListener;
import app.event.MenuEventBus;
import app.ui.binding2.CreatePostBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PreviewImageActivity;
import jp.co.calralix.sybetix.activity.TagPeopleActivity;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;
import upload.file.UploadFileDialog;

/**
 * The post-creation screen as the upload flow sees it (UploadFileDialog, TaskResultCallback): the menu
 * attached to the post, the posting progress and the confirmation shown once the post is submitted.
 * The form (CreatePostActivity's content, layout fragment_create_post):
 * the picked images, the caption (hashtags are written into it), the tagged menu and the
 * Instagram switch; Done uploads the images (UploadFileDialog "POST") and saves the Post
 * (CloudApi.submitBookingInBackground, NailPostTask) through TaskResultCallback.
 */
public class PostCreateFragment extends BaseFragment {

    /** The menu attached to the post, sent with it by CloudApi.submitBookingInBackground. */
    public TempMenu tempMenu;

    public void showProgress(String title) {
        showLoadingDialog(title);
    }

    /**
     * After a submitted post (TaskResultCallback with showConfirm): the confirmation, whose answer
     * ends the screen the same way as a post without it (MenuEventBus, then the activity finishes).
     */
    public static void showConfirmDialog(PostCreateFragment fragment) {
        fragment.showConfirmDialog(fragment.getString(R.string.customer_will_see_post_detail), new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean isYes, Bundle data) {
                EventBus.getDefault().post(new MenuEventBus());
                if (fragment.getMainActivity() != null) {
                    fragment.getMainActivity().finish();
                }
            }

            @Override
            public void onSkip(String tag) {
            }
        });
    }

    /** Request code of the tag-menu picker (CustomActivity LIST_TAG_MENU in result mode). */
    public static final int REQUEST_TAG_MENU = 300;
    /** Request code of the image editor (PreviewImageActivity, EditImagesFragment). */
    public static final int REQUEST_EDIT_IMAGES = 301;
    /** Request code of the people picker (TagPeopleActivity). */
    public static final int REQUEST_TAG_PEOPLE = 302;

    public CreatePostBinding binding;
    /** The images of the post, in order; the first is the cover. */
    public ArrayList<File> files = new ArrayList<>();
    /**
     * True for a design post (picked with a menu from the tag-menu list), false for a post
     * without a menu ("other post"). A design post is public and needs its menu.
     */
    public boolean isNailImage;
    /** Users tagged on the post (NailPostTask's taggedUsers), picked through the second row. */
    public ArrayList<ParseUser> taggedUsers = new ArrayList<>();
    /** Caption of the submitted post, kept for the Instagram share once the post is saved. */
    public String submittedCaption = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList fileList = (ArrayList) arguments.getSerializable("extra_file_list");
            if (fileList != null) {
                files.addAll(fileList);
            }
            tempMenu = (TempMenu) arguments.getSerializable("extra_menu");
            // CreatePostActivity stores the flag as a boxed Boolean through putSerializable.
            Serializable nailImage = arguments.getSerializable("extra_is_nail_image");
            isNailImage = Boolean.TRUE.equals(nailImage);
        }
        if (savedInstanceState != null) {
            submittedCaption = savedInstanceState.getString("submitted_caption", "");
            taggedUsers.addAll(savedInstanceState.<ParseUser>getParcelableArrayList("extra_list_user_selected"));
            // An upload dialog that the fragment manager restored with this form posts through it.
            UploadFileDialog dialog = (UploadFileDialog) getChildFragmentManager().findFragmentByTag(UploadFileDialog.class.getSimpleName());
            if (dialog != null) {
                dialog.postListener = new TaskResultCallback(this, submittedCaption, taggedUsers, isNailImage, isNailImage);
            }
        }
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("submitted_caption", submittedCaption);
        outState.putParcelableArrayList("extra_list_user_selected", taggedUsers);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_done, menu);
        setMenuTextAction(menu.findItem(R.id.menu_item_done), getString(R.string.common_done), view -> {
            if (ViewUtils.isClickAllowed(view, 300)) {
                submitPost();
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CreatePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleInput.setHint(R.string.write_a_caption);
        boolean isIxtetia = ParseUser.getCurrentUser() != null
                && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia;
        // Menus and tagging people concern nailists only, as on the edit-post screen.
        binding.contentLayout.setVisibility(isIxtetia || tempMenu != null ? View.VISIBLE : View.GONE);
        binding.textSecond.setVisibility(isIxtetia ? View.VISIBLE : View.GONE);

        binding.contentLayout.setOnClickListener(v -> openTagMenu());
        binding.textSecond.setOnClickListener(v -> openTagPeople());
        binding.imageFirst.setOnClickListener(v -> {
            tempMenu = null;
            bindMenu();
        });
        binding.textFirst.setOnClickListener(v -> openImageEditor());
        binding.imageThird.setOnClickListener(v -> openImageEditor());
        bindImages();
        bindMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || binding == null) return;
        if (requestCode == REQUEST_TAG_MENU) {
            // A design post keeps its menu unless another one is picked.
            TempMenu menu = (TempMenu) data.getSerializableExtra("extra_menu");
            if (menu != null || !isNailImage) {
                tempMenu = menu;
            }
            bindMenu();
        } else if (requestCode == REQUEST_TAG_PEOPLE) {
            ArrayList<ParseUser> picked = data.getParcelableArrayListExtra("extra_list_user_selected");
            taggedUsers.clear();
            if (picked != null) {
                taggedUsers.addAll(picked);
            }
        } else if (requestCode == REQUEST_EDIT_IMAGES) {
            ArrayList edited = (ArrayList) data.getSerializableExtra("extra_file_list");
            if (edited != null && !edited.isEmpty()) {
                files.clear();
                files.addAll(edited);
                bindImages();
            }
        }
    }

    /** The cover (first image) and the several-images mark. */
    public final void bindImages() {
        if (!files.isEmpty()) {
            Glide.with(this).load(files.get(0)).into(binding.imageThird);
        }
        binding.imageSecond.setVisibility(files.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The tagged-menu row: name and price, or the "tag a menu" prompt. */
    public final void bindMenu() {
        if (tempMenu != null) {
            binding.textThird.setText(tempMenu.mTitle);
            binding.textFourth.setText(tempMenu.mPrice == null ? "" : AppUtils.formatCurrency(tempMenu.mPrice));
            // A design post must keep a menu, so only other posts can drop it.
            binding.imageFirst.setVisibility(isNailImage ? View.GONE : View.VISIBLE);
        } else {
            binding.textThird.setText(R.string.tag_a_menu);
            binding.textFourth.setText("");
            binding.imageFirst.setVisibility(View.GONE);
        }
    }

    /** The tag-menu list in result mode; the current menu comes preselected. */
    public final void openTagMenu() {
        Intent intent = new Intent(getContext(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_TAG_MENU);
        intent.putExtra("extra_is_start_for_result", true);
        if (tempMenu != null) {
            intent.putExtra("extra_menu_normal_object_id", tempMenu.mObjectId);
        }
        startActivityForResult(intent, REQUEST_TAG_MENU);
    }

    /** The people picker; the users tagged so far come preselected. */
    public final void openTagPeople() {
        Intent intent = new Intent(getContext(), TagPeopleActivity.class);
        intent.putParcelableArrayListExtra("extra_list_user_selected", taggedUsers);
        startActivityForResult(intent, REQUEST_TAG_PEOPLE);
    }

    /** The image editor over all images, at the cover's aspect ratio ("w:h"). */
    public final void openImageEditor() {
        if (files.isEmpty()) return;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files.get(0).getAbsolutePath(), bounds);
        String ratio = bounds.outWidth > 0 && bounds.outHeight > 0 ? bounds.outWidth + ":" + bounds.outHeight : "1:1";
        Intent intent = new Intent(getContext(), PreviewImageActivity.class);
        intent.putExtra("extra_file_list", files);
        intent.putExtra("extra_image_ratio", ratio);
        startActivityForResult(intent, REQUEST_EDIT_IMAGES);
    }

    /**
     * Uploads the images and saves the post. UploadFileDialog uploads the files; its
     * TaskResultCallback (caption, tagged users, public flag, confirm flag) creates the Post.
     * A design post is public and ends with the confirmation that customers will see it.
     */
    public final void submitPost() {
        if (files.isEmpty() || binding == null) return;
        if (isNailImage && tempMenu == null) {
            showMessageRes(R.string.tag_a_menu);
            return;
        }
        ViewUtils.hideKeyboard(getActivity());
        String caption = binding.titleInput.getText() == null ? "" : binding.titleInput.getText().toString().trim();
        submittedCaption = caption;
        UploadFileDialog dialog = UploadFileDialog.newInstance(files, "POST");
        dialog.postListener = new TaskResultCallback(this, caption, taggedUsers, isNailImage, isNailImage);
        dialog.show(getChildFragmentManager(), UploadFileDialog.class.getSimpleName());
    }

    /**
     * Posted once the post is saved (TaskResultCallback, or the confirmation's answer), just
     * before the activity finishes: shares the cover to Instagram when the switch is on.
     */
    @Subscribe
    public void onEvent(MenuEventBus event) {
        if (binding != null && binding.toggleSwitch.isChecked() && isAdded()) {
            shareToInstagram();
        }
    }

    /**
     * Instagram takes no caption from an intent, so the caption goes to the clipboard; the cover
     * is handed over through the media store. Nothing happens when Instagram is not installed.
     */
    public final void shareToInstagram() {
        if (files.isEmpty()) return;
        Context context = requireContext();
        try {
            if (!TextUtils.isEmpty(submittedCaption)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("caption", submittedCaption));
            }
            File cover = files.get(0);
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), cover.getAbsolutePath(), cover.getName(), null);
            if (url == null) return;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
            intent.setPackage("com.instagram.android");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException | java.io.FileNotFoundException e) {
            // Instagram missing or the cover gone: the post itself is saved, so nothing more.
        }
    }
}
