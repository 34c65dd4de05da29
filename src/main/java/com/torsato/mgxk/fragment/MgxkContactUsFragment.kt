/*
 * Shows a contact card where tapping the outer frame goes back, tapping the card does nothing, and
 * the button saves a bundled image to the shared image collection through MediaStore. The save
 * path runs onSaveClicked, then saveContactImage, which decodes the drawable, then
 * writeBitmapToMediaStore, which inserts an entry, writes a PNG into it and, on Q and later,
 * updates the entry once the write is done. A toast reports success or failure.
 */
package com.torsato.mgxk.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.provider.MediaStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.databinding.Rkq3nnBinding
import protect.runtime.strings.strings.StringDecoder

@Route(path = "/module_flavors/contact_us")
class MgxkContactUsFragment : MgxkBaseFragment() {

    /**
     * Lazy, so the layout is inflated on first access in onCreateView with the fragment's own
     * layoutInflater, not the inflater passed in.
     */
    private val binding by lazy { Rkq3nnBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = binding.root

    override fun onFirstLoad() {
        super.onFirstLoad()
        // 点击外层时返回
        binding.frameRoot.setOnClickListener { onBackClicked(it) }
        // 卡片空白区不响应，避免点白也退出
        binding.layoutCard.setOnClickListener { onNoOpClick(it) }
        binding.btnCopyEmail.setOnClickListener { onSaveClicked(it) }
    }

    private fun onBackClicked(root: View) {
        presenter.goBack()
    }

    private fun writeBitmapToMediaStore(bitmap: Bitmap): Boolean {
        val now = System.currentTimeMillis()
        // The current time in milliseconds sits between two decoded parts, so saves made in
        // different milliseconds get distinct names.
        val displayName = StringDecoder.decode("", "") + now + StringDecoder.decode("", "")

        val values = ContentValues().apply {
            put(StringDecoder.decode("", ""), displayName)
            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // On Q and later, two more values are added: a path under the Pictures directory and a
            // key set to 1, which is set back to 0 after the write succeeds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    StringDecoder.decode("", ""),
                    Environment.DIRECTORY_PICTURES + StringDecoder.decode("", "")
                )
                put(StringDecoder.decode("", ""), 1)
            }
        }

        val resolver = requireContext().contentResolver
        // A null insert result ends the save with false before any stream is opened.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false

        // use closes the stream; a null stream or a failed compress both give false.
        val saved = resolver.openOutputStream(uri)?.use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } ?: false
        if (!saved) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Cleared so that the update sends only the single key being reset to 0.
            values.clear()
            values.put(StringDecoder.decode("", ""), 0)
            resolver.update(uri, values, null, null)
        }
        return true
    }

    private fun saveContactImage() {
        // decodeResource can return null, in which case no write is tried and the failure message
        // is shown.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.mgxk_contact_image)
        var ok = false
        if (bitmap != null) {
            // Any exception thrown while inserting or writing becomes false, so the user sees the
            // failure toast instead of a crash.
            ok = runCatching {
                writeBitmapToMediaStore(bitmap) }.getOrDefault(false)
        }

        val msgResId = if (ok) {
            R.string.mgxk_contact_save_success
        } else {
            R.string.mgxk_contact_save_fail
        }

        showToast(getString(msgResId))
    }

    private fun onSaveClicked(view: View) {
        saveContactImage()
    }


    private fun onNoOpClick(view: View) {
        // 占位：消费点击事件，防止冒泡到外层导致退出
    }
}
