/*
 * Shows a live preview from the legacy Camera API on a SurfaceView the fragment creates itself.
 * The camera opens only when three things hold at once: no camera is open, a surface exists, and
 * CAMERA permission is granted. That is why startPreview is called from onResume, surfaceCreated
 * and the permission result, so whichever arrives last opens it. onPause releases the camera and
 * clears the field, so the next resume can open it again.
 */
package com.evrator.appreos.camera.presentation

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.hardware.Camera
import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment

class CameraFragment : Fragment(), SurfaceHolder.Callback {

    private var camera: Camera? = null
    private var surface: SurfaceHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SurfaceView(inflater.context).apply {
            holder.addCallback(this@CameraFragment)
            // Request code 0 is never checked, and onRequestPermissionsResult reacts to any
            // result.
            if (!granted()) requestPermissions(arrayOf(CAMERA), 0)
        }

    override fun onResume() {
        super.onResume()
        startPreview()
    }

    override fun onPause() {
        super.onPause()
        camera?.release()
        camera = null
    }

    /**
     * The arguments are ignored and granted() is checked again, so a denial just leaves the
     * preview off.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        startPreview()

    private fun granted() = requireContext().checkSelfPermission(CAMERA) == PERMISSION_GRANTED

    private fun startPreview() {
        val holder = surface
        // Camera.open() returns null on a device with no back-facing camera, which leaves camera
        // null.
        if (camera == null && holder != null && granted()) camera = Camera.open()?.apply {
            setPreviewDisplay(holder)
            // Inside apply this resolves to Camera.startPreview on the receiver, not to the
            // fragment's own method.
            startPreview()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // With no holder, startPreview does nothing until a new surface is created.
        surface = null
    }
}
