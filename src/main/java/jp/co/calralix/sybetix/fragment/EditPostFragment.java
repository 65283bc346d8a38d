/*
 * Lets the user edit an existing post's caption and tagged menu. onCreate reads the post id from
 * the arguments, onViewCreated sets up role-dependent UI and requests the post detail, and
 * onPostDetailLoaded fills in the image, caption and tag. postDetail stays null until that
 * callback succeeds, so code that reads it must run afterwards. A menu picked in another screen
 * comes back through onActivityResult with request code 300 and replaces selectedMenu. Saving
 * sends the caption and at most one menu id to CloudApi.updatePost, and onPostSaved posts a
 * CouponEventBus event and closes the activity with RESULT_OK.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewKt;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.TaggedMenuWrapper;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.ui.booking.EditPostCallback;
import app.ui.booking.EditPostCallback2;
import app.booking.data.AccountType;
import app.event.CouponEventBus;
import app.booking.data.CloudApi;
import app.parse.model.Menu2;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import org.greenrobot.eventbus.EventBus;

public class EditPostFragment extends BaseFragment {
	public View rootView;
	@BindView(R.id.create_post_img_post)
	public AppCompatImageView ivPostImage;

	@BindView(R.id.create_post_et_post)
	public AppCompatEditText etPostCaption;

	@BindView(R.id.ln_tag_menu)
	public LinearLayoutCompat mLnTagMenu;

	@BindView(R.id.devider_tag_menu)
	public View mDeviderTagMenu;

	@BindView(R.id.img_delete)
	public AppCompatImageView mImgDelete;

	@BindView(R.id.tv_tag_menu)
	public AppCompatTextView mTvTagMenu;

	@BindView(R.id.tv_tag_menu_price)
	public AppCompatTextView mTvTagMenuPrice;

	@BindView(R.id.tv_policy_reminder)
	public AppCompatTextView mTvPolicyReminder;

	@BindView(R.id.ivHasMultipleImage)
	public AppCompatImageView imgHasMultipleImage;

	/**
	 * Null until onPostDetailLoaded succeeds; loadNailImage, savePost and the image click in the
	 * binding all read it.
	 */
	public PostDetail postDetail;

	/**
	 * The single menu tagged to the post, or null when none is tagged; savePost sends only its
	 * object id.
	 */
	public TempMenu selectedMenu;

	/**
	 * Taken from the "extra_post_id" argument and null when no arguments were given; it is passed
	 * to getPostDetail as is.
	 */
	public String postId;

	public final void loadNailImage() {
		com.bumptech.glide.Glide.with(getMainActivity())
				.load(postDetail.getNailImage())
				.into(ivPostImage);
	}

	/**
	 * Exposes savePost through the SaveAction interface.
	 */
	public final SaveAction saveAction = this::savePost;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 300 matches the request code used when the tag-menu row starts CustomActivity; results
		// for other codes, or that are not RESULT_OK, leave the tag untouched.
		if (requestCode == 300 && resultCode == Activity.RESULT_OK) {

			if (data != null) {
				// A missing or null "extra_menu" falls to the else branch below, which clears the
				// tag the same way as an absent intent does.
				TempMenu resultMenu = (TempMenu) data.getExtras().getSerializable("extra_menu");
				if (resultMenu != null) {
					selectedMenu = resultMenu;
					mTvTagMenu.setText(resultMenu.mTitle);
					mTvTagMenuPrice.setText(AppUtils.formatCurrency(resultMenu.mPrice));

					// The delete icon is shown only when the post is not public.
					if (!postDetail.isPublic()) {
						mImgDelete.setVisibility(View.VISIBLE);
					}

					// Resets any light gray left from an inactive tagged menu back to black.
					mTvTagMenu.setTextColor(getResources().getColor(R.color.black));
					mTvTagMenuPrice.setTextColor(getResources().getColor(R.color.black));
				} else {
					selectedMenu = null;
					mTvTagMenu.setText(R.string.tag_a_menu);
					mTvTagMenuPrice.setText("");

					mTvTagMenu.setTextColor(getResources().getColor(R.color.black));
					mTvTagMenuPrice.setTextColor(getResources().getColor(R.color.black));
				}
			} else {
				selectedMenu = null;
				mTvTagMenu.setText(R.string.tag_a_menu);
				mTvTagMenuPrice.setText("");

				mTvTagMenu.setTextColor(getResources().getColor(R.color.black));
				mTvTagMenuPrice.setTextColor(getResources().getColor(R.color.black));
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			postId = getArguments().getString("extra_post_id");
		}

		// While the options menu stays disabled, onCreateOptionsMenu below is not called.
		setHasOptionsMenu(false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first leaves Done as the only item, whatever was added to the menu before.
		menu.clear();
		inflater.inflate(R.menu.menu_done, menu);

		// set custom Done menu
		MenuItem doneItem = menu.findItem(R.id.menu_item_done);
		// Done runs savePost, the same method that saveAction wraps.
		setMenuTextAction(doneItem, getString(R.string.common_done), view -> savePost());
		super.onCreateOptionsMenu(menu, inflater);
	}

	public final void savePost() {
		// An empty field is sent as an empty string.
		String caption = TextUtils.isEmpty(etPostCaption.getText().toString()) ? "" : etPostCaption.getText().toString();
		ArrayList<String> menuIds = new ArrayList<>();

		if (selectedMenu != null) {
			// The list holds no ids when nothing is tagged, otherwise exactly one.
			menuIds.add(selectedMenu.mObjectId);
		}

		showLoadingDialog(getString(R.string.common_saving));
		// Reads postDetail's object id, so the detail must have loaded; EditPostCallback2 gets
		// this fragment for the result.
		CloudApi.updatePost(postDetail.getObjectId(), caption, menuIds, new EditPostCallback2(this));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_edit_post, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (ParseUser.getCurrentUser() != null) {
			// Only Ixtetia accounts have the tag-menu row and its divider made visible here; for
			// others they keep their layout visibility.
			if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
				mLnTagMenu.setVisibility(View.VISIBLE);
				mDeviderTagMenu.setVisibility(View.VISIBLE);
			}
		}

		// Ixtetia and Customer both get the caption hint, and only Ixtetia also sees the policy
		// reminder; other roles keep the layout's hint.
		if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
			etPostCaption.setHint(R.string.write_a_caption);
			mTvPolicyReminder.setVisibility(View.VISIBLE);

		} else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
			etPostCaption.setHint(R.string.write_a_caption);
		}

		// The loading view stays up until onPostDetailLoaded hides it.
		ViewUtils.showLoadingView(rootView, true);
		CloudApi.getPostDetail(postId, new EditPostCallback(this));
	}

	public void onPostDetailLoaded(PostDetail postDetail, ParseException e) {
		// Hidden first, so it clears on both success and error.
		ViewUtils.showLoadingView(rootView, false);
		if (e == null) {
			this.postDetail = postDetail;
			loadNailImage();

			// The multiple-image badge shows when the nail image list is non-null and non-empty; a
			// list with one entry is enough.
			ViewKt.setVisible(imgHasMultipleImage, this.postDetail.getNailImages() != null && this.postDetail.getNailImages().size() > 0);

			etPostCaption.setText(postDetail.getCaption());

			if (postDetail.getTaggedMenu() != null) {
				TaggedMenuWrapper taggedMenu = postDetail.getTaggedMenu();

				// Only ACTIVE or INACTIVE tagged menus are shown. Any other state leaves
				// selectedMenu unset, so savePost sends no menu id.
				if (TextUtils.equals(taggedMenu.getState(), Menu2.Availability.ACTIVE.toString()) ||
						TextUtils.equals(taggedMenu.getState(), Menu2.Availability.INACTIVE.toString())) {

					// An inactive menu stays tagged but is drawn in light gray.
					if (TextUtils.equals(taggedMenu.getState(), Menu2.Availability.INACTIVE.toString())) {
						mTvTagMenu.setTextColor(getResources().getColor(R.color.gray_d5d5d5));
						mTvTagMenuPrice.setTextColor(getResources().getColor(R.color.gray_d5d5d5));
					}

					selectedMenu = AppUtils.toTempMenu(taggedMenu, false);
					mLnTagMenu.setVisibility(View.VISIBLE);
					mDeviderTagMenu.setVisibility(View.VISIBLE);

					if (!postDetail.isPublic()) {
						mImgDelete.setVisibility(View.VISIBLE);
					}

					mTvTagMenu.setText(selectedMenu.mTitle);
					mTvTagMenuPrice.setText(AppUtils.formatCurrency(selectedMenu.mPrice));
				}
			}
		} else {
			showError(e);
		}
	}

	public void onPostSaved(Object result, ParseException e) {
		// Returns early once the fragment has no activity, since the save result can arrive after
		// the screen has gone.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		if (e == null) {
			// On error, showError runs and the screen stays open for another try.
			dismissProgress();
			// Notifies EventBus subscribers of CouponEventBus before the activity finishes.
			EventBus.getDefault().post(new CouponEventBus());
			getMainActivity().setResult(Activity.RESULT_OK);
			getMainActivity().finish();
		} else {
			showError(e);
		}
	}

	/**
	 * Single-method callback that saveAction fills with savePost.
	 */
	public interface SaveAction {
		void perform();
	}
}
