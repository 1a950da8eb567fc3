package id.my.okisulton.saptosari.misc

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The profile screen's avatar. A plain image view; the layout inflater uses the
 * (Context, AttributeSet) constructor.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
