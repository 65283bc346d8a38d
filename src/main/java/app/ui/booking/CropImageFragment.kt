/*
 * Shows an image file passed in the fragment arguments in a crop view, with controls to rotate it
 * in quarter turns, reset it, cancel, or save the crop. onBindingCreated wires the buttons,
 * applies an aspect ratio to the frame, then starts a Glide load of the file. Saving passes the
 * cropped bitmap to the view model and observes the result; onCropResultChanged returns the saved
 * file to the host activity.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.booking.data.ResourceLists
import app.data.model.Resource
import app.data.model.ResultStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import app.ui.binding2.FragmentCropImageBinding
import jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel
import java.io.File

class CropImageFragment : BaseViewBindingHiltFragment<ViewBinding>() {
    private val viewModel: GalleryMultiSelectViewModel by viewModels()
    /**
     * Stored only when the arguments carry a CropRatio; the string and default ratios are applied
     * without being kept here.
     */
    private var cropRatio = "1:1"

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        FragmentCropImageBinding::inflate

    override fun onBindingCreated(binding: ViewBinding) {
        binding as FragmentCropImageBinding
        mainActivity?.supportActionBar?.hide()
        binding.rotateLeft.setOnClickListener {
            mainActivity?.finish()
        }

        binding.rotateRight.setOnClickListener {
            // Nothing is saved if the crop view has no cropped image; each tap starts a new save
            // and adds a new observer.
            binding.cropImageView.croppedImage?.let {
                viewModel.saveBitmapToFile(it).observe(viewLifecycleOwner, {
                    onCropResultChanged(it)
                })
            }
        }

        binding.textView.setOnClickListener {
            // Both the stored angle and the view's rotation are zeroed so the next quarter turn
            // starts from 0.
            binding.cropImageView.reset()
            binding.cropImageView.rotatedDegrees = 0f
            binding.cropImageView.rotation = 0f
        }

        // Rotate a quarter turn counter-clockwise, wrapping back to 0 after a full turn
        binding.rotateButton.setOnClickListener {
            binding.cropImageView.rotatedDegrees -= 90f
            // Four taps go 0, -90, -180, -270, then -360, which is stored as 0.
            if (binding.cropImageView.rotatedDegrees <= -360f) {
                binding.cropImageView.rotatedDegrees = 0f
            }
            binding.cropImageView.rotation = binding.cropImageView.rotatedDegrees
        }
        // A CropRatio under CROP_RATIO_KEY wins, then a string under EXTRA_IMAGE_RATIO, then 1:1;
        // with no arguments, no ratio is applied and no image is loaded.
        arguments?.run {
            val cropRatio = getSerializable("CROP_RATIO_KEY") as? CropRatio
            if (cropRatio != null) {
                this@CropImageFragment.cropRatio = when (cropRatio) {
                    CropRatio.CROP11 -> "1:1"
                    CropRatio.CROP32 -> "3:2"
                    CropRatio.CROP54 -> "5:4"
                    CropRatio.CROP21 -> "2:1"
                }
                applyCropRatio(this@CropImageFragment.cropRatio)
            } else {
                val ratio = getString("EXTRA_IMAGE_RATIO")
                if (ratio != null) {
                    applyCropRatio(ratio)
                } else {
                    applyCropRatio("1:1")
                }
            }
            val source = getSerializable("FILE_SOURCE")
            if (source is File) {
                // The size limit is the screen width by the frame's height, read after the ratio
                // was applied.
                val requestOptions = RequestOptions()
                    .override(
                        ResourceLists.screenWidth,
                        (binding as FragmentCropImageBinding).buttonLayout.height,
                    )
                val builder =
                    Glide.with(requireContext())
                        .load(source)
                        .apply(requestOptions)
                @Suppress("UNCHECKED_CAST")
                builder.into(BitmapImageTarget(this@CropImageFragment) as CustomTarget<Drawable>)
            }
        }
    }

    /**
     * Sets the frame's ConstraintLayout ratio, so "3:2" gives a 3 to 2 width to height;
     * reassigning layoutParams makes the view lay out again.
     */
    fun applyCropRatio(ratio: String) {
        (binding as FragmentCropImageBinding).buttonLayout.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            layoutParams = params
        }
    }

    /**
     * LOADING only hides the keyboard; SUCCESS returns the file under extra_file with RESULT_OK
     * and closes the activity.
     */
    private fun onCropResultChanged(resource: Resource<out File>) {
        when (resource.status) {
            ResultStatus.LOADING -> {
                dismissKeyboard()
            }
            ResultStatus.ERROR -> {
                dismissProgress()
                showError(resource.exception)
            }
            ResultStatus.SUCCESS -> {
                dismissProgress()
                val file = resource.data
                val intent = Intent().apply {
                    putExtra("extra_file", file)
                }
                requireActivity().run {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    enum class CropRatio {
        CROP11, CROP32, CROP54, CROP21
    }
}
