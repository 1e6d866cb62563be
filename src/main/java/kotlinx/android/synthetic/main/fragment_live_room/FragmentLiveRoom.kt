// Stand-in for what kotlin-android-extensions made from fragment_live_room.xml: its views found in a fragment's view.
package kotlinx.android.synthetic.main.fragment_live_room

import androidx.fragment.app.Fragment
import com.zenvivik.jml.R
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

val Fragment.re_bg1: ImageView get() = requireView().findViewById(R.id.re_bg1)
val Fragment.re_bg2: ImageView get() = requireView().findViewById(R.id.re_bg2)
val Fragment.re_bg3: ImageView get() = requireView().findViewById(R.id.re_bg3)
val Fragment.re_bg4: ImageView get() = requireView().findViewById(R.id.re_bg4)
val Fragment.re_bg5: ImageView get() = requireView().findViewById(R.id.re_bg5)
val Fragment.re_bg6: ImageView get() = requireView().findViewById(R.id.re_bg6)
val Fragment.re_bg7: ImageView get() = requireView().findViewById(R.id.re_bg7)
val Fragment.re_bg8: ImageView get() = requireView().findViewById(R.id.re_bg8)
val Fragment.re_bg9: ImageView get() = requireView().findViewById(R.id.re_bg9)
val Fragment.re_bg10: ImageView get() = requireView().findViewById(R.id.re_bg10)
val Fragment.re_bg11: ImageView get() = requireView().findViewById(R.id.re_bg11)
val Fragment.re_bg12: ImageView get() = requireView().findViewById(R.id.re_bg12)
val Fragment.beauty_text1: TextView get() = requireView().findViewById(R.id.beauty_text1)
val Fragment.beauty_text2: TextView get() = requireView().findViewById(R.id.beauty_text2)
val Fragment.beauty_text3: TextView get() = requireView().findViewById(R.id.beauty_text3)
val Fragment.beauty_text4: TextView get() = requireView().findViewById(R.id.beauty_text4)
val Fragment.beauty_text5: TextView get() = requireView().findViewById(R.id.beauty_text5)
val Fragment.beauty_text6: TextView get() = requireView().findViewById(R.id.beauty_text6)
val Fragment.beauty_text7: TextView get() = requireView().findViewById(R.id.beauty_text7)
val Fragment.beauty_text8: TextView get() = requireView().findViewById(R.id.beauty_text8)
val Fragment.beauty_text9: TextView get() = requireView().findViewById(R.id.beauty_text9)
val Fragment.beauty_text10: TextView get() = requireView().findViewById(R.id.beauty_text10)
val Fragment.beauty_text11: TextView get() = requireView().findViewById(R.id.beauty_text11)
val Fragment.beauty_text12: TextView get() = requireView().findViewById(R.id.beauty_text12)
val Fragment.white_rosy_process_yingke: SeekBar get() = requireView().findViewById(R.id.white_rosy_process_yingke)
