/*
 * A stand-in for the camera barcode scanner, not a rebuild: a camera is a device. It is a keyboard-wedge style
 * text field: a wedge scanner types the code and presses Enter, so on Enter (or the IME action) the typed code goes
 * to onCodeScanned and the field clears.
 */
package barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** Called with each code entered. */
    var onCodeScanned: ((String) -> Unit)? = null

    init {
        hint = "Barcode"
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Enter from a keyboard arrives as a key-down and a key-up; the code is handed on once, on key-down.
        setOnEditorActionListener { _, _, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                val code = text.toString().trim()
                setText("")
                if (code.isNotEmpty()) onCodeScanned?.invoke(code)
            }
            true
        }
    }
}
