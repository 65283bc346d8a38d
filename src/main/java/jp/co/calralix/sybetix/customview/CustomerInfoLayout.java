/*
 * Shows one customer's header row (avatar, name, age, full name with phonetic reading, ranking
 * card, repeater icon, and call and message icons), inflated from a layout whose views ButterKnife
 * binds in the constructor. Callers set a Listener for avatar and message taps, then call
 * bindCustomer, which fills the texts and hides personal details for inactive users. The ranking
 * card can also be styled directly by rank name or level. A tap on the call icon finds the hosting
 * AppBaseActivity through the context chain and asks it to confirm a call to the number kept in
 * the icon's tag.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.RankingHelpActivity;
import jp.co.calralix.sybetix.model.gson.RankingType;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.util2.AppUtils;
import app.util2.RankingCardStyler;
import app.util.CommonUtils;

public class CustomerInfoLayout extends RelativeLayout {
    public Context context;
    /**
     * Read by the click handlers at tap time, so it may be set or replaced at any point after
     * construction; while it is null, avatar and message taps do nothing.
     */
    public Listener listener;
    @BindView(R.id.img_avatar)
    public CircleImageView mImgAvatar;
    @BindView(R.id.img_message)
    public AppCompatImageView mImgMessage;
    @BindView(R.id.img_call)
    public AppCompatImageView mImgCall;
    @BindView(R.id.ivRepeaterIcon)
    public AppCompatImageView ivRepeaterIcon;

    @BindView(R.id.tv_customer_name)
    public AppCompatTextView mTvName;
    @BindView(R.id.tv_customer_fullname)
    public AppCompatTextView mTvCustomerFullName;
    @BindView(R.id.tv_customer_phonetic)
    public AppCompatTextView mTvCustomerPhonetic;
    @BindView(R.id.tv_customer_age)
    public AppCompatTextView mTvCustomerAge;
    @BindView(R.id.cvRanking)
    public MaterialCardView cvRanking;
    @BindView(R.id.tvRanking)
    public TextView tvRanking;

    public interface Listener {
        void onMessageClick();
        void onAvatarClick();
    }

    public CustomerInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // With attachToRoot true the layout's children are added under this view and the returned
        // view is this layout itself, so ButterKnife finds every bound id inside it.
        View view = LayoutInflater.from(context).inflate(
                R.layout.customer_info_layout, this, true
        );
        ButterKnife.bind(this, view);
    }

    /**
     * Unwraps ContextWrapper layers until one is an AppBaseActivity; returns null when the chain
     * reaches a context that is neither, such as an application context.
     */
    private AppBaseActivity getActivity() {
        AppBaseActivity activity = null;
        Context context = getContext();
        while (activity == null && context instanceof ContextWrapper) {
            if (context instanceof AppBaseActivity) {
                activity = (AppBaseActivity) context;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return activity;
    }

    public void hideMessageIcon() {
        mImgMessage.setVisibility(View.GONE);
    }

    /**
     * Nothing is reset first: a null birthday, an empty phonetic or a null rankName leaves the
     * previous age, reading or ranking style in place, which carries over when this view is
     * rebound to another customer.
     */
    public void bindCustomer(TopIxtetia customer, String repeaterIconUrl, boolean isLook) {
        mTvName.setText(customer.getUsername());
        AppUtils.loadIxtetiaAvatar(getContext(), customer, mImgAvatar);

        if (customer.isActiveUser()) {
            mTvCustomerAge.setVisibility(View.VISIBLE);
            mTvCustomerFullName.setVisibility(View.VISIBLE);
            mTvCustomerPhonetic.setVisibility(View.VISIBLE);
            mImgAvatar.setClickable(true);

            if (customer.getBirthday() != null) {
                Date birthday = customer.getBirthday();
                // Age in whole years, counted on the calendar so leap days are included
                Calendar now = Calendar.getInstance();
                Calendar born = Calendar.getInstance();
                born.setTime(birthday);
                int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
                // Born 15 June 1990: on 14 June 2024 the year difference 34 drops to 33 because
                // day 14 is before day 15, and from 15 June it stays 34. Born 29 February: in a
                // non-leap year 28 February still counts as before the birthday, and 1 March
                // counts as after it.
                if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                        || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
                    age--;
                }
                // The age shown goes up on the birthday itself.
                mTvCustomerAge.setText(String.format(
                        context.getString(R.string.common_age),
                        age
                ));
            }
            String fullName = customer.getFullName();
            // In look mode the common_look text is appended to the full name and to the phonetic
            // reading, and the ranking card below is left untouched.
            if(isLook) {
                fullName = CommonUtils.newBuilderWithString(fullName).append(context.getString(R.string.common_look)).toString();
            }
            mTvCustomerFullName.setText(fullName);

            if (!TextUtils.isEmpty(customer.getPhonetic())) {
                String phonetic = customer.getPhonetic();
                if(isLook) {
                    phonetic = CommonUtils.newBuilderWithString(phonetic).append(context.getString(R.string.common_look)).toString();
                }
                mTvCustomerPhonetic.setText("(" + phonetic + ")");
            }
        }else {
            // INVISIBLE rather than GONE keeps the space of the hidden texts, and the avatar stops
            // taking taps.
            mTvCustomerAge.setVisibility(View.INVISIBLE);
            mTvCustomerFullName.setVisibility(View.INVISIBLE);
            mTvCustomerPhonetic.setVisibility(View.INVISIBLE);
            mImgAvatar.setClickable(false);
        }

        if(customer.rankName!=null && !isLook) {
            setCustomerRanking(customer.rankName);
        }

        // The repeater icon is made visible for every customer, active or not; loading the image
        // from repeaterIconUrl is left to AppUtils.
        AppUtils.setRepeaterIcon(repeaterIconUrl, ivRepeaterIcon);
        ivRepeaterIcon.setVisibility(VISIBLE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_call)
    public void onClickCall() {
        // The tag must already hold the number as a String; a tag of any other type throws
        // ClassCastException here.
        String phone = (String) mImgCall.getTag();
        // The activity is looked up again through the context chain on each tap rather than
        // cached.
        getActivity().showCallConfirm(phone);
    }

    @SuppressWarnings("unused")
    public void setCustomerRanking(String ranking) {
        RankingCardStyler.applyRankingStyle(cvRanking, tvRanking, ranking);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    public void setShowCustomerRankingDescription(boolean showDescription) {
        if (showDescription) {
            // Setting a listener also makes the card clickable again after an earlier call with
            // false.
            cvRanking.setOnClickListener(v -> RankingHelpActivity.launch(getContext()));
        } else {
            // Removing the listener does not by itself make the view unclickable, so
            // setClickable(false) is needed to stop the card taking taps, including the
            // help-screen handler installed at binding.
            cvRanking.setOnClickListener(null);
            cvRanking.setClickable(false);
        }
    }

    @SuppressWarnings("unused")
    public void setCustomerRanking(int level) {
        // Maps each ranking level to its rank name
        Map<Integer, String> rankNames = new HashMap<>();
        rankNames.put(RankingType.Companion.getLEVEL_BRONZE(), RankingType.Companion.getBRONZE());
        rankNames.put(RankingType.Companion.getLEVEL_SILVER(), RankingType.Companion.getSILVER());
        rankNames.put(RankingType.Companion.getLEVEL_GOLD(), RankingType.Companion.getGOLD());
        rankNames.put(RankingType.Companion.getLEVEL_PLATINUM(), RankingType.Companion.getPLATINUM());
        rankNames.put(RankingType.Companion.getLEVEL_DIAMOND(), RankingType.Companion.getDIAMOND());
        // A level absent from the map yields null, and the card is then styled with an empty rank
        // name.
        String rankName = rankNames.get(level);
        RankingCardStyler.applyRankingStyle(cvRanking, tvRanking, rankName == null ? "" : rankName);
    }
}
