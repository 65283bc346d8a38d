/*
 * Shows PostDetail items as image cards and lets the user bookmark a post, either by
 * double-tapping the image or by tapping the info layout. bindItem sizes each card from its image
 * ratio, loads the thumbnail with Glide and wires the profile click. It also routes image touches
 * through a gesture detector whose double-tap listener receives this adapter. Bookmark changes go
 * to CloudApi, with one adapter-wide pending flag so only one request runs at a time. A successful
 * change posts a FilterEventBus event, updates the item and redraws its row. playPopAnimation
 * briefly scales and fades the overlay icon, then HideOnAnimationEndListener hides it.
 */
package app.ui.list

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.CloudApi
import app.event.FilterEventBus
import app.ui.binding2.ItemNailDesignBinding
import app.ui.booking.AdapterListener
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import com.parse.FunctionCallback
import com.parse.ParseUser
import jp.co.calralix.sybetix.model.gson.PostDetail
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.math.abs
import app.util.BindingAdapters
import com.bumptech.glide.util.Preconditions

class PostDetailAdapter(context: Context,
                        list: ArrayList<PostDetail>,
                        layoutManager: RecyclerView.LayoutManager,
                        val callback: PostItemCallback,
                        val animationDuration: Int) : BaseListAdapter<PostDetail>(context, list, layoutManager) {

    val context5: Context
    val decelerateInterpolator: DecelerateInterpolator
    val accelerateInterpolator: AccelerateInterpolator
    /**
     * Shared by all rows: set before a CloudApi bookmark call and cleared in its callback, whether
     * the call succeeded or failed.
     */
    var bookmarkPending = false
    /**
     * Written by every image touch, together with touchedPosition, just before the event reaches
     * the gesture detector.
     */
    var touchedImage: ImageView? = null
    var touchedPosition: Int = 0
    var gestureDetector: GestureDetectorCompat? = null

    init {
        context5 = context
        decelerateInterpolator = DecelerateInterpolator()
        accelerateInterpolator = AccelerateInterpolator()
    }

    override fun createItemHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = ItemNailDesignBinding.inflate(inflater, parent, false)
        return PostViewHolder(binding, callback)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val item = getItem(position)

        val postViewHolder = holder as PostViewHolder
        val binding = postViewHolder.binding
        binding.post = item
        binding.position = position
        binding.executePendingBindings()

        // The root is tagged with the holder's adapter position at bind time, not the position
        // argument.
        binding.root.tag = holder.adapterPosition

        binding.clickListener = View.OnClickListener {
            val user = item.briefCreatedBy
            // The callback must also implement AdapterListener, or this cast throws when the
            // creator is tapped.
            BindingAdapters.openIxtetiaProfile((postViewHolder.callback as AdapterListener).fragment.activity, user.objectId, 0, user.username, "post")
        }

        // Image Ratio
        item.nailImageRatio?.let { ratioText ->
            val width = ratioText.substringBefore(":").toDouble()
            // The text before ':' is the width and the text after is the height. With no ':' both
            // sides are the whole string, so the ratio is 1. Text that is not numeric throws
            // NumberFormatException.
            val height = ratioText.substringAfter(":").toDouble()
            val ratio = width / height
            val delta = abs(1.0 - ratio)
            // Ratios within 0.005 of square count as square, so "1000:1001" gives about 0.999 and
            // falls into 1:1.
            if (delta < 0.005) {
                postViewHolder.setImageRatio("1:1")
            } else {
                // "1080:1350" gives 0.8 and a 4:5 card, "1500:1000" gives 1.5 and a 3:2 card, and
                // a null ratio falls back to 1:1.
                if (ratio < 1.0) {
                    // Portrait
                    postViewHolder.setImageRatio("4:5")
                } else {
                    postViewHolder.setImageRatio("3:2")
                }
            }
        } ?: postViewHolder.setImageRatio("1:1")

        // Every bind resets the info layout to invisible, so a recycled row starts hidden.
        binding.infoLayout.visibility = View.INVISIBLE

        // Load Thumbnail Image
        if (item.thumbnail != null) {
            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk.
            // PostImageLoadListener receives this binding and item for the load result.
            val requestBuilder = com.bumptech.glide.Glide.with(binding.root.context)
                    .load(item.thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(PostImageLoadListener(binding, item))
                    .dontAnimate()
            val transitionOptions = DrawableTransitionOptions()
            // This is a 300 ms fade with cross-fading of the old drawable turned off, attached to
            // the request before it loads into imageOne.
            val crossFadeFactory = com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
            Preconditions.checkNotNull(crossFadeFactory, "Argument must not be null")
            transitionOptions.crossFade(crossFadeFactory)
            requestBuilder.transition(transitionOptions).into(binding.imageOne)
        }


        // Set Ribbon (if multiple image post)
        binding.imageTwo.visibility = if ((item.nailImages?.size ?: 0) > 1) View.VISIBLE else View.GONE

        // Show price tag if available
        if (item.taggedMenuPrice > 0) {
            // Only positive prices are shown, and zero or less hides the field.
            binding.dateText.text = AppUtils.formatCurrency(item.taggedMenuPrice)
            binding.dateText.visibility = View.VISIBLE
        } else {
            binding.dateText.visibility = View.GONE
        }

        // Setup double tap gesture
        gestureDetector = GestureDetectorCompat(context5, SimpleGestureListener())
        gestureDetector!!.setOnDoubleTapListener(PostDetailDoubleTapListener(this, item))

        // On Touch Listener
        binding.imageOne.setOnTouchListener { v, e ->
            touchedPosition = postViewHolder.adapterPosition
            touchedImage = binding.imageThree
            if (e != null) {
                gestureDetector?.onTouchEvent(e)
            }
            // Returning true consumes every touch on imageOne, so the detector is its only
            // handler.
            true
        }

        binding.infoLayout.setOnClickListener {
            // When Info Layout is clicked, toggle the bookmark
            // if network is not available then don't do anything
            if (!AppUtils.isNetworkAvailable(context)) return@setOnClickListener

            // if item is pending don't do anything
            if (bookmarkPending) return@setOnClickListener

            // An item that is not bookmarked goes through toggleBookmark as a single tap. A
            // bookmarked item is unliked directly here.
            if (!item.isBookmark) {
                toggleBookmark(postViewHolder.adapterPosition, binding.imageThree, false)
            } else {
                bookmarkPending = true
                CloudApi.unlikePost(item.objectId, FunctionCallback { result, e ->
                    bookmarkPending = false
                    if (e == null) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(FilterEventBus(item.objectId, false))
                        // The holder's position is read again when the response arrives. The item
                        // is updated only if that index is still within the list.
                        if (postViewHolder.adapterPosition < items.size) {
                            item.setBookmark(result)
                            notifyItemChanged(postViewHolder.adapterPosition)
                        }
                    }
                })
            }
        }
    }


    /* VIEW HOLDER */

    internal class PostViewHolder(val binding: ItemNailDesignBinding, val callback: PostItemCallback) : RecyclerView.ViewHolder(binding.root) {
        val thumbnailView: ImageView
            get() = binding.imageOne

        /**
         * The container's current constraints are copied, the card's ratio is set to the "W:H"
         * string, and the result is applied back to the container.
         */
        fun setImageRatio(ratio: String) {
            val constraint = ConstraintSet()
            constraint.clone(binding.container)
            constraint.setDimensionRatio(binding.card.id, ratio)
            constraint.applyTo(binding.container)
        }

    }


    /* HELPER */

    fun playPopAnimation(image: ImageView, duration: Int) {
        // The image is made visible, scaled up from 0.1 at full alpha, then scaled to 0 and faded.
        // The shrink starts when scaleUpY ends, so at 250 ms the whole pop takes about 500 ms
        // before the listener hides the image.
        image.visibility = View.VISIBLE
        val animationSet = AnimatorSet()

        val scaleUpY = ObjectAnimator.ofFloat(image, "scaleY", 0.1f, 1f)
        scaleUpY.duration = duration.toLong()
        scaleUpY.interpolator = decelerateInterpolator

        val scaleUpX = ObjectAnimator.ofFloat(image, "scaleX", 0.1f, 1f)
        scaleUpX.duration = duration.toLong()
        scaleUpX.interpolator = decelerateInterpolator

        val scaleDownY = ObjectAnimator.ofFloat(image, "scaleY", 1f, 0f)
        scaleDownY.duration = duration.toLong()
        scaleDownY.interpolator = accelerateInterpolator

        val scaleDownX = ObjectAnimator.ofFloat(image, "scaleX", 1f, 0f)
        scaleDownX.duration = duration.toLong()
        scaleDownX.interpolator = accelerateInterpolator

        val alphaDown = ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 0f)
        alphaDown.interpolator = accelerateInterpolator
        alphaDown.duration = duration.toLong()

        val alphaPause = ObjectAnimator.ofFloat(image, View.ALPHA, 1f, 1f)
        alphaPause.interpolator = accelerateInterpolator
        alphaPause.duration = duration.toLong()

        animationSet.playTogether(scaleUpY, scaleUpX, alphaPause)

        animationSet.playTogether(scaleDownY, scaleDownX, alphaDown)

        animationSet.play(scaleUpY).before(scaleDownY)
        animationSet.addListener(HideOnAnimationEndListener(image))

        animationSet.start()
    }

    /**
     * With no logged-in user, only the animation plays. When offline or while a request is
     * pending, nothing happens. Otherwise the animation plays, a like is tracked as a double tap
     * or a tap, and a bookmark is set only if the item has none.
     */
    fun toggleBookmark(position: Int, image: ImageView, doubleTap: Boolean) {
        if (ParseUser.getCurrentUser() == null) {
           playPopAnimation(image, 250)
           return
        }

        // if network is not available then don't do anything
        if (!AppUtils.isNetworkAvailable(context5)) return

        // if current like post is pending don't do anything
        if (bookmarkPending) return

        playPopAnimation(image, 250)

        val item = items.get(position)
        if (doubleTap) {
            AnalyticsTracker.getInstance(context5).trackLikePostDoubleTap("post_list")
        } else {
            AnalyticsTracker.getInstance(context5).trackLikePost("post_list")
        }
        if (!item.isBookmark) {
            bookmarkPending = true
            CloudApi.setBookmark(AppUtils.getActivity(context), item.objectId, FunctionCallback { result, e ->
                bookmarkPending = false
                if (e == null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(FilterEventBus(item.objectId, true))
                    // This guards against the list having shrunk while the request was in flight,
                    // before the row at position is redrawn.
                    if (position < items.size) {
                        item.setBookmark(result)
                        notifyItemChanged(position)
                    }
                }
            })
        }
    }

    /**
     * This interface declares no methods. bindItem also casts the callback to AdapterListener to
     * reach the fragment.
     */
    interface PostItemCallback
}
