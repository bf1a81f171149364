package unnamed

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Sets up the AI home page's search field (AiSoHomeActivity, before it posts the keyboard): one line
 * of text with the search key, focused so the posted keyboard request lands on it.
 */
object SearchInputHelper {
    @JvmStatic
    fun setupInput(editText: EditText, isAgentMode: Boolean) {
        editText.isSingleLine = true
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // Agent mode keeps the cursor at the end of a pre-filled query.
        if (isAgentMode) editText.setSelection(editText.text?.length ?: 0)
    }
}
