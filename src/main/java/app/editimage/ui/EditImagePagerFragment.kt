/*
 * Shows one page of a pager-based image editor. It loads the page's file with Glide into a motion
 * view that holds draggable text sprites, and shows a GPU-filtered copy in a second image view.
 * The EditImageProcessor is activity-scoped, so each page instance observes the same LiveData, and
 * every handler acts only when the event's position equals this page's itemPosition and
 * processor.filtering is true. Filter changes edit processor.filterModel and then run updateView,
 * which goes to doApplyFilter and then handleEditorState. Text changes edit the selected
 * TextSprite's TextConfig, re-render it and invalidate the motion view. Saves go through the
 * fragment-scoped GalleryMultiSelectViewModel and record files per position in imageFiles or
 * tempFiles.
 */
package app.editimage.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.viewbinding.ViewBinding
import app.data.model.Resource
import app.data.model.ResultStatus
import app.ui.binding2.EditImagePagerBinding as FragmentEditImagePagerBinding
import app.booking.data.FloatRect
import app.util2.AppPreferences
import app.util2.FontProvider
import app.util2.ViewUtils
import app.ui.decoration.BitmapPreDrawAction
import p.a.b.a.w.sprite.Gauge
import p.a.b.a.w.sprite.Sprite
import p.a.b.a.w.sprite.TextConfig
import p.a.b.a.w.sprite.TextSprite
import java.io.File
import jp.co.calralix.sybetix.customview.MotionImageVIew
import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor
import jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel

/**
 * Every method below casts the base class's binding to the page binding type, so
 * getBindingInflater and those casts must keep using the same binding class.
 */
class EditImagePagerFragment : InjectableBindingFragment() {
    /**
     * A property named bindingInflater would compile to a getBindingInflater() getter that clashes
     * with the overriding method below, so its getter gets another JVM name.
     */
    @get:JvmName("pageBindingInflater")
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditImagePagerBinding
        get() = FragmentEditImagePagerBinding::inflate
    override fun getBindingInflater() = bindingInflater
    /**
     * Uses the activity's ViewModelStore and factory, so every page hosted by the activity gets
     * one shared processor, and its bitmaps, tempFiles and imageFiles lists are indexed by page
     * position.
     */
    private val editProcessorLazy = createViewModelLazy(
        EditImageProcessor::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * The first read creates the ViewModel through the lazy above.
     */
    private val editProcessor
        get() = editProcessorLazy.value

    /**
     * Hides the keyboard when the selection changes, including a change to no selection (null). A
     * double tap opens text input, which does nothing unless the selected entity is a TextSprite.
     */
    private val motionCallback = object : MotionImageVIew.MotionViewCallback {
        override fun onEntitySelected(entity: Sprite?) {
            ViewUtils.hideKeyboard(requireActivity())
        }

        override fun onEntityDoubleTapped(entity: Sprite) {
            showTextInput()
        }
    }
    /**
     * Scoped to this fragment's own ViewModelStore, so the save results observed here come from a
     * ViewModel that other pages do not share.
     */
    private val galleryViewModelLazy = createViewModelLazy(
        GalleryMultiSelectViewModel::class,
        { viewModelStore },
        factoryProducer = {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    private val galleryViewModel: GalleryMultiSelectViewModel
        get() = galleryViewModelLazy.value

    /**
     * When this is null, onLayerSelected creates no new text sprite and embedTextThumb leaves the
     * font label null.
     */
    var editorFilter : FontProvider? = null

    /**
     * Observers are registered only when the "extra_file" argument is a File. If it is missing or
     * of another type, no image is loaded and no processor event reaches this page.
     */
    override fun bindView(binding: ViewBinding) {
        binding as FragmentEditImagePagerBinding
        // Reading the property forces the shared processor to be created before the callback and
        // the observers use it.
        editProcessor
        binding.motionImageView.setMotionViewCallback(motionCallback)

        arguments?.let {
            when(val file = it.get("extra_file")) {
                is File -> {
                    loadImage(file, null)
                    onImageReady(editProcessor)
                }
            }

            // getInt returns 0 when the key is absent, so such a page answers events for position
            // 0.
            itemPosition = it.getInt("extra_position_item")
        }

    }

    /**
     * Page index used to filter shared processor events and to index bitmaps, tempFiles and
     * imageFiles.
     */
    private var itemPosition = 0
    /**
     * Clears the motion view's callback before the view goes away, so later selection or
     * double-tap events no longer reach this fragment.
     */
    override fun onDestroyView() {
        (binding as FragmentEditImagePagerBinding).motionImageView.setMotionViewCallback(null)
        super.onDestroyView()
    }
    /**
     * Subscribes to each processor LiveData with viewLifecycleOwner, so the observers end with the
     * view. Most handlers return early on null, and each called method then checks the page
     * position and processor.filtering itself. The trailing comments state what each handler does;
     * the property names do not match those actions.
     */
    private  fun onImageReady(processor: EditImageProcessor) = with(processor) {
        processor.preset.observe(viewLifecycleOwner, {
            onFontChanged(processor, it)
        }) // change the font of the selected text

        processor.zoom.observe(viewLifecycleOwner, {
            it ?: return@observe
            adjustTextSize(processor, it)
        }) // adjust the size of the selected text

        processor.saturation.observe(viewLifecycleOwner, {
            it ?: return@observe
            increaseTextSize(processor, it)
        }) // step up the size of the selected text

        processor.width.observe(viewLifecycleOwner, {
            it ?: return@observe
            toggleEntityColor(processor, it)
        }) // toggle the text color between white and black

        processor.height.observe(viewLifecycleOwner, {
            it ?: return@observe
            loadFinalImage(processor, it)
        }) // save the edited image

        processor.count.observe(viewLifecycleOwner, {
            it ?: return@observe
            showPreviewBitmap(this@EditImagePagerFragment, it)
        }) // show the loaded bitmap in the filter preview

        processor.flip.observe(viewLifecycleOwner, {
            it ?: return@observe
            applyFirstFilter(processor, it)
        }) // apply the first preset filter

        processor.crop.observe(viewLifecycleOwner, {
            it ?: return@observe
            applySecondFilter(processor, it)
        }) // apply the second preset filter

        processor.resize.observe(viewLifecycleOwner, {
            it ?: return@observe
            applyThirdFilter(processor, it)
        }) // apply the third preset filter

        processor.brightness.observe(viewLifecycleOwner, {
            it ?: return@observe
            applySavedFilter(processor, it)
        }) // apply the stored filter

        processor.rotate.observe(viewLifecycleOwner, {
            it ?: return@observe
            openGpuFilterEdit(processor, it)
        }) // reset the filter and switch to the text editing view

        processor.progress.observe(viewLifecycleOwner, {
            it ?: return@observe
            saveImages(processor, it)
        }) // save the filtered and the final image

        processor.dimension.observe(viewLifecycleOwner, {
            setBrightness(processor, it)
        }) // set brightness filter value

        processor.offset.observe(viewLifecycleOwner, {
            setContrast(processor, it)
        }) // set contrast filter value

        processor.margin.observe(viewLifecycleOwner, {
            setSaturation(processor, it)
        }) // set saturation filter value

        processor.anchor.observe(viewLifecycleOwner, {
            setWarmth(processor, it)
        }) // set warmth filter value

        processor.sharpen.observe(viewLifecycleOwner, {
            it ?: return@observe
            refreshFilter(processor, it)
        }) // reapply the current filter

        processor.blur.observe(viewLifecycleOwner, {
            it ?: return@observe
            onLayerSelected(processor, it)
        }) // start editing text

        processor.exportFile.observe(viewLifecycleOwner, {
            saveFinalImage(processor, it)
        }) // reload the original image and save the result

    }

    /**
     * Makes the input field visible, reports the selected text's size to the processor, attaches a
     * watcher that copies typed text into the selected sprite, and then focuses the field and asks
     * for the soft keyboard. It returns at once if no TextSprite is selected.
     */
    fun showTextInput() {
        val entity = selectedTextLayer ?: return
        (binding as FragmentEditImagePagerBinding).inputField.visibility = View.VISIBLE
        // Falls back to 0.075f when the selected sprite's style is null, so the processor always
        // gets a size string.
        processorOf(this).setSize(
            ((entity.transform as TextConfig).style?.units ?: 0.075f).toString()
        )
        (binding as FragmentEditImagePagerBinding).inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The watcher looks up the selection each time text changes, so typing edits
                // whichever text sprite is selected at that moment.
                val textSprite = currentEntity(this@EditImagePagerFragment)
                if (textSprite != null) {
                    val layer = textSprite.transform as TextConfig
                    // Re-renders only when the text actually differs. For example, a field already
                    // holding "abc" that reports "abc" again causes no render.
                    if (s.toString() != layer.text) {
                        layer.text = s.toString()
                        textSprite.render(true)
                        (binding as FragmentEditImagePagerBinding).motionImageView.invalidate()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        (binding as FragmentEditImagePagerBinding).inputField.requestFocus()
        // activity!! throws if the fragment is detached when this runs.
        val imm =  activity!!.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(
            (binding as FragmentEditImagePagerBinding).inputField,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Sizes the preview image view to the motion view's current width and height and centres it
     * with 0.5 biases on both axes, so the filtered preview covers the same area as the editable
     * image.
     */
    private fun centerImageView(fragment: EditImagePagerFragment) {
        val params = (fragment.binding as FragmentEditImagePagerBinding).imageView.layoutParams as ConstraintLayout.LayoutParams
        params.width = (fragment.binding as FragmentEditImagePagerBinding).motionImageView.width
        params.height = (fragment.binding as FragmentEditImagePagerBinding).motionImageView.height
        params.verticalBias = 0.5f
        params.horizontalBias = 0.5f

        (fragment.binding as FragmentEditImagePagerBinding).imageView.layoutParams = params
    }
    /**
     * Lets the motion view wrap its content with adjustViewBounds on, centred by 0.5 biases, so
     * its bounds follow the loaded bitmap; centerImageView later copies these measured sizes.
     */
    private fun wrapImageContent(fragment: EditImagePagerFragment) {
        val params = (fragment.binding as FragmentEditImagePagerBinding).motionImageView.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        params.horizontalBias = 0.5f
        params.verticalBias = 0.5f

        (fragment.binding as FragmentEditImagePagerBinding).motionImageView.adjustViewBounds = true
        (fragment.binding as FragmentEditImagePagerBinding).motionImageView.layoutParams = params
    }


    /**
     * Null-safe invoke used by every optional callback in this fragment.
     */
    private fun runAction(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    /**
     * Returns the motion view's selected entity only when it is a TextSprite; any other entity or
     * no selection gives null.
     */
    private val selectedTextLayer : TextSprite?
        get() = ((binding as FragmentEditImagePagerBinding).motionImageView.selectedEntity ?: null) as? TextSprite

    /**
     * Runs after a loaded bitmap reaches the motion view: it resizes the view first and only then
     * calls the caller's callback.
     */
    private fun onImageLoaded(fragment: EditImagePagerFragment, callback: (() -> Unit)?) {
        wrapImageContent(fragment)
        callback?.invoke()
    }

    /**
     * Decodes the file asynchronously, stores the bitmap in the processor at this page's position
     * and passes it to the motion view. onLoaded runs only after that hand-off, and a failed or
     * cleared load calls nothing.
     */
    fun loadImage(file: File, onLoaded: (() -> Unit)?) {
        val options = com.bumptech.glide.request.RequestOptions()

        // On API 26 and later, Glide may decode into hardware bitmaps, whose pixels cannot be read
        // or drawn on a software canvas, so they are disallowed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.disallowHardwareConfig()
        }
        // Asks for 32-bit ARGB decoding instead of a lower-precision format.
        options.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
        val requestBuilder = com.bumptech.glide.Glide.with(requireContext()).asBitmap().load(file.absolutePath).apply(options)
        val imageView = (binding as FragmentEditImagePagerBinding).motionImageView
        val target = object : com.bumptech.glide.request.target.CustomViewTarget<MotionImageVIew, Bitmap>(imageView) {
            override fun onResourceReady(
                resource: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                // Keeps the decoded bitmap so that showPreviewBitmap can later reuse it for the
                // filter preview of this position.
                editProcessor.bitmaps.set(itemPosition, resource)
                val motionView = (binding as FragmentEditImagePagerBinding).motionImageView
                val fragment = this@EditImagePagerFragment
                // The Invalidatable wraps onImageLoaded, so the layout change and onLoaded happen
                // in the posted BitmapPreDrawAction rather than directly in the Glide callback.
                val onReady = MotionImageVIew.Invalidatable { onImageLoaded(fragment, onLoaded) }
                motionView.post(BitmapPreDrawAction(motionView, resource, onReady))
            }

            // Clear and failure events are ignored, so on failure the motion view keeps its old
            // content and onLoaded never runs.
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
        }
        requestBuilder.into(target)
    }

    /**
     * Handles the processor's count event. It ignores null or another page's position, and does
     * nothing until loadImage has stored a bitmap for this position.
     */
    private fun showPreviewBitmap(fragment: EditImagePagerFragment, integer: Int?) {
        if (integer == null || integer != itemPosition) return

        editProcessor.bitmaps[itemPosition]?.let {
            // Centering waits for the pre-draw after the preview bitmap is set, so it uses the
            // motion view's laid-out size.
            val callback: (() -> Unit)? = { centerImageView(fragment) }
            (fragment.binding as FragmentEditImagePagerBinding).imageView.post(
                Runnable { setPreviewBitmap(fragment, it, callback) })
        }

    }    

    /**
     * Reacts to each state of a filter application. On SUCCESS it applies the returned
     * GPUImageFilter to the preview, captures the filtered result and posts it to the motion view;
     * the callback runs only after that hand-off. ERROR dismisses progress and shows the
     * exception, LOADING shows the loading dialog, and any other status is ignored.
     */
    private fun handleEditorState(fragment: EditImagePagerFragment, callback: (() -> Unit)?, result: Resource<*>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                (fragment.binding as FragmentEditImagePagerBinding).imageView.setFilter(result.data as jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter)
                // Progress is dismissed before the caller's callback, so a callback that starts
                // another step runs with the dialog already gone.
                val onFiltered: (() -> Unit)? = {
                    fragment.dismissProgress()
                    runAction(callback)
                }
                // GPUImageView.capture blocks and may throw InterruptedException. In that case the
                // trace is printed and neither the dismissal nor the callback runs.
                try {
                    val motionView = (fragment.binding as FragmentEditImagePagerBinding).motionImageView
                    val bitmap = (fragment.binding as FragmentEditImagePagerBinding).imageView.capture()
                    val onReady = MotionImageVIew.Invalidatable { runAction(onFiltered) }
                    motionView.post(BitmapPreDrawAction(motionView, bitmap, onReady))
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            ResultStatus.ERROR -> {
                fragment.dismissProgress()
                fragment.showError(result.exception)
            }
            ResultStatus.LOADING -> fragment.showLoadingDialog(null)
            else -> {}
        }
    }

    /**
     * The pre-draw listener removes itself, so the callback runs only before the next draw of this
     * view tree.
     */
    private fun setPreviewBitmap(fragment: EditImagePagerFragment, bitmap: Bitmap, callback: (() -> Unit)?) {
        (fragment.binding as FragmentEditImagePagerBinding).imageView.setImage(bitmap)
        // The same view object registers and removes the listener, so removal hits the observer it
        // was added to.
        val view = (fragment.binding as FragmentEditImagePagerBinding).imageView
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return invokeCallback(callback)
            }
        })
    }

    /**
     * Runs the callback and returns true, because a pre-draw listener that returns false cancels
     * the pending draw.
     */
    private fun invokeCallback(callback: (() -> Unit)?): Boolean {
        runAction(callback)
        return true
    }

    /**
     * Handles the sharpen event by re-applying the current filterModel to this page without a
     * follow-up callback.
     */
    private fun refreshFilter(processor: EditImageProcessor, integer: Int?) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    updateView(null)
                }
            }
        }
    }

    /**
     * Thin accessor used inside listeners where this refers to the anonymous object.
     */
    private fun currentEntity(fragment: EditImagePagerFragment): TextSprite? {
        return fragment.selectedTextLayer
    }

    /**
     * Each call starts a new doApplyFilter request for the current filterModel and observes its
     * LiveData with the view lifecycle. The callback is threaded through handleEditorState and
     * runs after the filtered bitmap has been handed to the motion view.
     */
    private fun updateView(callback: (() -> Unit)?) {
        editProcessor.doApplyFilter(editProcessor.filterModel)
            .observe(viewLifecycleOwner, { result ->
                handleEditorState(this, callback, result)
            })
    }

    private fun processorOf(fragment: EditImagePagerFragment): EditImageProcessor {
        return fragment.editProcessor
    }

    /**
     * Starts text editing on this page. It edits the selected text sprite if there is one,
     * otherwise the first entity that selectFirstEntity picks, and otherwise creates a new empty
     * TextSprite. The new sprite is created only when editorFilter is set; without it nothing
     * happens.
     */
    private fun onLayerSelected(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        fun textEditor(fragment: EditImagePagerFragment) {
            fragment.showTextInput()
        }

        if (integer != null) {
            if (integer == this.itemPosition && processor.filtering) {
                val currentEntity: Sprite? = currentEntity(this)
                if (currentEntity != null) {
                    textEditor(this)
                } else if ((binding as FragmentEditImagePagerBinding).motionImageView.selectFirstEntity()) {
                    textEditor(this)
                } else {
                    // The new sprite gets the motion view's current width and height, so the view
                    // must already be laid out for it to have a non-zero size.
                    val config = embedTextThumb()
                    val fontProvider = editorFilter
                    if (fontProvider != null) {
                        val textSprite =
                            TextSprite(
                                config,
                                (binding as FragmentEditImagePagerBinding).motionImageView.width,
                                (binding as FragmentEditImagePagerBinding).motionImageView.height,
                                fontProvider
                            )
                        (binding as FragmentEditImagePagerBinding).motionImageView.addEntity(textSprite)
                        // Halves the y of the sprite's position point and drags by the result. For
                        // example, a point of (100, 300) becomes a drag of (100, 150).
                        val point = textSprite.position
                        point.y *= 0.5f
                        textSprite.dragBy(point)
                        (binding as FragmentEditImagePagerBinding).motionImageView.invalidate()
                        textEditor(this)
                    }
                }
            }
        }
    }

    /**
     * Builds the TextConfig for a new text sprite: level 0xFFFFFFFF, amount 0.075f and empty text,
     * with the label "Helvetica" only when editorFilter is set and null otherwise.
     */
    private fun embedTextThumb(): TextConfig {
        val config = TextConfig()
        val font = Gauge()
        font.level = 0xFFFFFFFF.toInt()
        font.amount = 0.075f
        font.label = if (editorFilter == null) null else "Helvetica"
        config.style = font
        config.text = ""
        return config
    }

    /**
     * Handles the height event by saving the motion view's finalImage and storing the file in
     * tempFiles at this position. It does nothing when finalImage is null.
     */
    private fun loadFinalImage(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        if (integer == null || integer != itemPosition) return

        if (processor.filtering) {
            (binding as FragmentEditImagePagerBinding).motionImageView.finalImage?.let {
                galleryViewModel.saveBitmapToFile(it)
                    .observe(viewLifecycleOwner, { result ->
                        when (result.status) {
                            ResultStatus.ERROR -> showError(result.exception)
                            // A SUCCESS with null data stores nothing, so the previous entry stays
                            // in place.
                            ResultStatus.SUCCESS -> (result.data as File?)?.let { f ->
                                processor.tempFiles[itemPosition] = f
                            }
                            else -> {}
                        }
                    })
            }
        }
    }

    /**
     * Handles the width event by flipping the selected text's style level. 0xFFFFFFFF becomes
     * Color.BLACK, and any other value, black included, becomes 0xFFFFFFFF.
     */
    private fun toggleEntityColor(
        processor: EditImageProcessor,
        integer: Int?
    ) {

        if (integer == null || integer != itemPosition) return

        if (processor.filtering) {
            currentEntity(this@EditImagePagerFragment)
                ?.run {
                    val style = (this.transform as TextConfig).style
                    if (style.level == 0xFFFFFFFF.toInt()) {
                        style.level = Color.BLACK
                    } else {
                        style.level =
                            0xFFFFFFFF.toInt()
                    }
                    this.render(true)
                    (binding as FragmentEditImagePagerBinding).motionImageView.invalidate()
                }
        }
    }

    /**
     * The event pairs a font label with a page position. The label is written to the selected
     * text's style, which is then re-rendered.
     */
    private fun onFontChanged(processor: EditImageProcessor, event: Pair<String, Int>) {
        if (event.second == itemPosition) {
            if (processor.filtering) {
                currentEntity(this@EditImagePagerFragment)?.run {
                    (this.transform as TextConfig).style.label = event.first
                    this.render(true)
                    (binding as FragmentEditImagePagerBinding).motionImageView.invalidate()
                }
            }
        }
    }

    /**
     * Handles the zoom event. It passes 0.008f to the style's consume method, re-renders the
     * sprite and reports the style's units back to the processor as a string.
     */
    private fun adjustTextSize(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    currentEntity(this)?.run {
                        (transform as TextConfig).style.consume(0.008f)
                        this.render(true)
                        (binding as FragmentEditImagePagerBinding).motionImageView.invalidate()
                        processor.setSize((this.transform as TextConfig).style.units.toString())
                    }
                }
            }
        }
    }


    /**
     * Handles the saturation event by growing the selected text one step. For example, amount
     * 0.075f with units 3 becomes 0.083f with units 4, and "4" is then sent to the processor.
     */
    private fun increaseTextSize(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    currentEntity(this)?.run {
                        val font = (transform as TextConfig).style
                        font.amount += 0.008f
                        font.units++
                        render(true)
                        (binding as FragmentEditImagePagerBinding).motionImageView.invalidate()
                        processor.setSize((this.transform as TextConfig).style.units.toString())
                    }
                }
            }
        }
    }

    /**
     * Brightness maps to filterModel.left as a value divided by 100. For example, 50 gives 0.5f
     * and -100 gives -1.0f, and the filter is then re-applied.
     */
    private fun setBrightness(
        processor: EditImageProcessor,
        event: Pair<Int, Int>
    ) {
        if (event.second == itemPosition) {
            if (processor.filtering) {
                processor.filterModel.left = event.first / 100.0f
                updateView(null)
            }
        }

    }

     /**
      * Contrast maps to filterModel.top as a value divided by 100. For example, 150 gives 1.5f.
      */
     private fun setContrast(
        processor: EditImageProcessor,
        event: Pair<Int, Int>
    ) {
        if (event.second == itemPosition) {
            if (processor.filtering) {
                processor.filterModel.top =
                    event.first / 100.0f
                updateView(null)

            }
        }
    }

    /**
     * Warmth maps to filterModel.right with a divisor of 25. For example, 50 gives 2.0f.
     */
    private fun setWarmth(
        processor: EditImageProcessor,
        event: Pair<Int, Int>
    ) {
        if (event.second == itemPosition) {
            if (processor.filtering) {
                processor.filterModel.right = event.first / 25.0f
                updateView(null)
            }
        }
    }

    /**
     * Saturation, taken from the margin event, maps to filterModel.bottom with a divisor of 300.
     * For example, 150 gives 0.5f.
     */
    private fun setSaturation(
        processor: EditImageProcessor,
        event: Pair<Int, Int>
    ) {
        if (event.second == itemPosition) {
            if (processor.filtering) {
                processor.filterModel.bottom =
                    event.first / 300.0f
                updateView(null)
            }
        }
    }

    /**
     * Each of the three preset handlers assigns the clone of a FloatRect held by
     * EditImagesFragment to filterModel, then re-applies the filter. Later slider changes edit the
     * clone that was assigned.
     */
    private fun applyFirstFilter(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    val model = EditImagesFragment.defaultFilterParams.clone()
                    processor.filterModel = model
                    updateView(null)
                }
            }
        }
    }

     private fun applySecondFilter(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    val model = EditImagesFragment.brightFilterParams.clone()
                    processor.filterModel = model
                    updateView(null)
                }
            }
        }
    }

    private fun applyThirdFilter(
        processor: EditImageProcessor,
        integer: Int?
    ) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    val model = EditImagesFragment.contrastFilterParams.clone()
                    processor.filterModel = model
                    updateView(null)
                }
            }
        }
    }

    /**
     * Handles the brightness event by loading the FloatRect stored under "filter_image_model".
     * Without one, it resets filterModel, re-applies the filter and also sets a
     * GPUImageSharpenFilter of 0.0f directly on the preview view.
     */
    private fun applySavedFilter(processor: EditImageProcessor, integer: Int?) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    val model: FloatRect? = AppPreferences.getStoredModel("filter_image_model")
                       if (model == null) {
                        processor.filterModel.reset()
                        updateView(null)
                        val filter = jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter(0.0f)
                        (binding as FragmentEditImagePagerBinding).imageView.setFilter(filter)
                    } else {
                        processor.filterModel = model
                        updateView(null)
                    }
                }
            }
        }
    }

    /**
     * Handles the rotate event by resetting filterModel, then swapping the preview view for the
     * motion view right away. The filtered capture is saved into imageFiles at this position only
     * after the reset filter has been applied.
     */
    private fun openGpuFilterEdit(processor: EditImageProcessor,integer: Int?) {
        if (integer != null) {
            if (integer == itemPosition) {
                if (processor.filtering) {
                    processor.filterModel.reset()
                    // once the reset filter is drawn, save the filtered bitmap
                    updateView {
                        val bitmap = (binding as FragmentEditImagePagerBinding).imageView.capture()
                        galleryViewModel.saveBitmapToFile(bitmap)
                            .observe(viewLifecycleOwner, { result ->
                                when (result.status) {
                                    ResultStatus.ERROR -> showError(result.exception)
                                    ResultStatus.SUCCESS -> (result.data as File?)?.let { f ->
                                        processor.imageFiles[itemPosition] = f
                                    }
                                    else -> {}
                                }
                            })
                    }

                    (binding as FragmentEditImagePagerBinding).imageView.visibility = View.GONE
                    (binding as FragmentEditImagePagerBinding).motionImageView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles the exportFile event, a pair of the original File and a page position. It shows the
     * loading dialog, clears the GPU image, reloads the file, re-applies filterModel and then
     * saves the motion view's finalImage into tempFiles. The dialog is dismissed through
     * handleEditorState once the filter result arrives.
     */
    private fun saveFinalImage(
        processor: EditImageProcessor,
        event: Pair<File, Int>
    ) {
        if (event.second == itemPosition) {
            if (processor.filtering) {
                val file = event.first
                // Runs as the updateView callback after the reloaded image has been filtered and
                // handed to the motion view, so finalImage reflects the reload.
                val onReloaded: (() -> Unit)? = {
                    (binding as FragmentEditImagePagerBinding).motionImageView.finalImage?.let { bitmap ->
                        galleryViewModel.saveBitmapToFile(bitmap)
                            .observe(viewLifecycleOwner, {
                                when (it.status) {
                                    ResultStatus.ERROR -> showError(it.exception)
                                    ResultStatus.SUCCESS -> {
                                        (it.data as File?)?.let { f ->
                                            processor.tempFiles[event.second] =
                                                f
                                        }
                                    }
                                    else -> {}
                                }
                            })
                    }
                }
                showLoadingDialog(null)
                (binding as FragmentEditImagePagerBinding).imageView.getGPUImage().deleteImage()
                // reload the original file, reapply the filter, then save the result
                loadImage(file) { updateView(onReloaded) }


            }
        }
    }

    /**
     * Handles the progress event, but only while processor.pendingFilterModel is non-null. It then
     * starts two independent saves: the preview capture into imageFiles and the motion view's
     * finalImage into tempFiles, both at this position.
     */
    private fun saveImages(processor: EditImageProcessor, integer: Int?) {
        if (integer == null || integer != itemPosition || !processor.filtering) return
        if (processor.pendingFilterModel != null) {
            val bitmap = (binding as FragmentEditImagePagerBinding).imageView.capture()
            galleryViewModel.saveBitmapToFile(bitmap)
                .observe(viewLifecycleOwner, {
                    handlePreviewResult(processor, it)
                })

            (binding as FragmentEditImagePagerBinding).motionImageView.finalImage?.let {
                galleryViewModel.saveBitmapToFile(it)
                    .observe(viewLifecycleOwner, { result ->
                        handleFinalResult(processor, result)
                    })
            }
        }
    }

    /**
     * Stores a successful save of the preview capture in imageFiles for this position and shows
     * the exception on ERROR. Other statuses and null data change nothing.
     */
    private fun handlePreviewResult(processor: EditImageProcessor, result: Resource<*>) {
        when (result.status) {
            ResultStatus.ERROR -> showError(result.exception)
            ResultStatus.SUCCESS -> (result.data as File?)?.let { f ->
                processor.imageFiles[itemPosition] = f
            }
            else -> {}
        }
    }

    /**
     * Stores a successful save of the motion view's final image in tempFiles for this position and
     * shows the exception on ERROR. Other statuses and null data change nothing.
     */
    private fun handleFinalResult(processor: EditImageProcessor, result: Resource<*>) {
        when (result.status) {
            ResultStatus.ERROR -> showError(result.exception)
            ResultStatus.SUCCESS -> (result.data as File?)?.let { f ->
                processor.tempFiles[itemPosition] = f
            }
            else -> {}
        }
    }
}
