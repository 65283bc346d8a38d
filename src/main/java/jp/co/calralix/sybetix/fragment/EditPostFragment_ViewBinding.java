/*
 * Binds EditPostFragment's views and handles three clicks: the post image builds a photo dialog,
 * the tag-menu row starts a picker for a result, and the delete icon clears the tagged menu. The
 * picker uses request code 300, which the fragment's onActivityResult checks before reading the
 * chosen menu. Each clickable view is also kept in a field so unbind can detach its listener;
 * unbind nulls the fragment's view fields and throws if called twice.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import app.salon.photo.SalonPhotosDialog;

public class EditPostFragment_ViewBinding implements Unbinder {
	public EditPostFragment target;

	public View postImageView;

	public View tagMenuView;

	public View deleteView;

	@UiThread
	public EditPostFragment_ViewBinding(final EditPostFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.create_post_img_post, "field 'ivPostImage' and method 'onClickImagePost'");
		target.ivPostImage = Utils.castView(view, R.id.create_post_img_post, "field 'ivPostImage'", AppCompatImageView.class);
		postImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Prefers the full nail image list and falls back to the single nail image when
				// the list is null or empty. Reads postDetail, so the detail must have loaded.
				ArrayList images = new ArrayList<>();
				if (target.postDetail.getNailImages() != null && target.postDetail.getNailImages().size() > 0) {
					images.addAll(target.postDetail.getNailImages());
				} else {
					images.add(target.postDetail.getNailImage());
				}
				// aspect ratio of the shown image, square when unknown
				int intrinsicWidth = target.ivPostImage.getDrawable().getIntrinsicWidth();
				int intrinsicHeight = target.ivPostImage.getDrawable().getIntrinsicHeight();
				// For a 1200 by 900 drawable the ratio string is "1200:900"; if either side is
				// zero or negative, as for a drawable without an intrinsic size, "1:1" is passed.
				SalonPhotosDialog.newInstance(target, false, images, 0,
						intrinsicWidth > 0 && intrinsicHeight > 0 ? intrinsicWidth + ":" + intrinsicHeight : "1:1");
			}
		});
		target.etPostCaption = Utils.findRequiredViewAsType(source, R.id.create_post_et_post, "field 'etPostCaption'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, R.id.ln_tag_menu, "field 'mLnTagMenu' and method 'onClickLnAddMenu'");
		target.mLnTagMenu = Utils.castView(view, R.id.ln_tag_menu, "field 'mLnTagMenu'", LinearLayoutCompat.class);
		tagMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Starts CustomActivity in LIST_TAG_MENU mode, flagged as started for a result.
				Intent intent = new Intent(target.getContext(), CustomActivity.class);
				intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_TAG_MENU);
				intent.putExtra("extra_is_start_for_result", true);
				TempMenu selectedMenu = target.selectedMenu;
				// The current menu's object id is passed only when a menu is tagged.
				if (selectedMenu != null) {
					intent.putExtra("extra_menu_normal_object_id", selectedMenu.mObjectId);
				}
				// 300 must match the code checked in EditPostFragment.onActivityResult, or the
				// picked menu is ignored.
				target.startActivityForResult(intent, 300);
			}
		});
		target.mDeviderTagMenu = Utils.findRequiredView(source, R.id.devider_tag_menu, "field 'mDeviderTagMenu'");
		view = Utils.findRequiredView(source, R.id.img_delete, "field 'mImgDelete' and method 'onClickDelete'");
		target.mImgDelete = Utils.castView(view, R.id.img_delete, "field 'mImgDelete'", AppCompatImageView.class);
		deleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Clears the tag locally only; nothing is sent until savePost, which then sends an
				// empty menu id list.
				target.selectedMenu = null;
				target.mTvTagMenu.setText(R.string.tag_a_menu);
				target.mTvTagMenuPrice.setText("");
				// GONE removes the icon from the layout until a new menu is picked for a
				// non-public post.
				target.mImgDelete.setVisibility(View.GONE);
				// Black replaces the light gray an inactive menu may have left.
				target.mTvTagMenu.setTextColor(target.getResources().getColor(R.color.black));
				target.mTvTagMenuPrice.setTextColor(target.getResources().getColor(R.color.black));
			}
		});
		target.mTvTagMenu = Utils.findRequiredViewAsType(source, R.id.tv_tag_menu, "field 'mTvTagMenu'", AppCompatTextView.class);
		target.mTvTagMenuPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_menu_price, "field 'mTvTagMenuPrice'", AppCompatTextView.class);
		target.mTvPolicyReminder = Utils.findRequiredViewAsType(source, R.id.tv_policy_reminder, "field 'mTvPolicyReminder'", AppCompatTextView.class);
		target.imgHasMultipleImage = Utils.findRequiredViewAsType(source, R.id.ivHasMultipleImage, "field 'imgHasMultipleImage'", AppCompatImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditPostFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivPostImage = null;
		target.etPostCaption = null;
		target.mLnTagMenu = null;
		target.mDeviderTagMenu = null;
		target.mImgDelete = null;
		target.mTvTagMenu = null;
		target.mTvTagMenuPrice = null;
		target.mTvPolicyReminder = null;
		target.imgHasMultipleImage = null;

		// The listeners are removed through the stored views, because the fragment fields were
		// already nulled above.
		postImageView.setOnClickListener(null);
		postImageView = null;
		tagMenuView.setOnClickListener(null);
		tagMenuView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;
	}
}
