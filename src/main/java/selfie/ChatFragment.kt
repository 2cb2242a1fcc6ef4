package selfie

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/** The selfie view model's LiveData steps; kind 0 crops a taken photo to the square selfie. */
internal class ChatFragment(private val viewModel: SelfieViewModel, private val kind: Int) : (Bitmap) -> LiveData<Bitmap> {
  override fun invoke(bitmap: Bitmap): LiveData<Bitmap> = liveData {
    emit(bitmap.centerOnSquareCanvas())
  }
}
