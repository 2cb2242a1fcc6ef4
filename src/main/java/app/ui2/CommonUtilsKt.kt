/*
 * Gathers standalone helpers used across the UI layer. They cover chunked iteration over ArrayMap
 * and LongSparseArray, show color parsing and button tinting, HTML and case conversion, binary
 * searches over paragraph lists, image loading through Glide and Coil, Custom Tab launching, and a
 * few Compose pieces for sharing, participant badges and weather alerts. The only shared mutable
 * state is the top-level pendingRequest field. colorInt builds on parseColorOrNull, and
 * tintForShow builds on colorInt. The lifecycle helpers wrap repeatOnLifecycle, so collection
 * stops below a given state and restarts when it is reached again.
 */
@file:JvmName("CommonUtilsKt")

package app.ui2

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import attribution.dataAttributionUrl

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.signature.ObjectKey

import data.ChatMessage
import data.Show
import nu.veldezo.event_core.data.remote.response.WeatherAlert

import databinding.ChatDialogBinding

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import descriptorutil.DescriptorNames

import image.ImageKey

import image.CornerType

import imageloader.ImageLoaderBuilder

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.name.Name as h_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as w_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.UnitDistance

import palette.BadgeColors

import participant.ParticipantWithColor

import recycler.ViewHolderBase

import request.PendingRequest

import resolve.InlineClassUtils

import app.preferences.UnitSettings

import nu.veldezo.event_core.util.AppColors

import transform.ImageTransformation

import typeutil.TypeUtils

import ui.RoundedCornersTransformation

import util.CaseUtils

const val packedVersion = 0x10301

/**
 * Zero is the Unspecified value in each byte that lineBreakToString decodes; the three constants
 * below mirror it for the other fields.
 */
const val unspecifiedStrategy = 0

const val unspecifiedStrictness = 0

const val unspecifiedWordBreak = 0

const val unspecifiedLevel = 0

/**
 * JvmField exposes this as a plain static field with no accessors; it is mutable global state and
 * stays null until something assigns it.
 */
@JvmField
var pendingRequest: PendingRequest? = null

/**
 * Passes the entries of [map] to [block] in chunks of at most 999 entries. The chunk is cleared after each call.
 */
inline fun <K, V> forEachChunk(map: ArrayMap<K, V>, block: (ArrayMap<K, V>) -> Unit) {
  // The single chunk is reused for every call, so block must not keep a reference to it after
  // returning, because it is cleared right after. For example, 2000 entries give calls of 999, 999
  // and 2 entries, and exactly 999 entries give one call and no trailing one.
  val chunk = ArrayMap<K, V>(999)
  val size = map.size
  var i = 0
  var count = 0
  while (i < size) {
    chunk[map.keyAt(i)] = map.valueAt(i)
    i++
    if (++count == 999) {
      block(chunk)
      chunk.clear()
      count = 0
    }
  }
  // Flushes the partial last chunk; an empty map never calls block.
  if (count > 0) {
    block(chunk)
  }
}

/**
 * Passes the entries of [map] to [block] in chunks of at most 999 entries. The chunk is cleared after each call.
 */
inline fun <V> forEachLongChunk(
  map: LongSparseArray<V>,
  block: (LongSparseArray<V>) -> Unit,
) {
  // Same chunking as forEachChunk but for long keys: the reused chunk is cleared after each full
  // call of 999, and an empty array never reaches block.
  val chunk = LongSparseArray<V>(999)
  val size = map.size()
  var i = 0
  var count = 0
  while (i < size) {
    chunk.put(map.keyAt(i), map.valueAt(i))
    i++
    if (++count == 999) {
      block(chunk)
      chunk.clear()
      count = 0
    }
  }
  if (count > 0) {
    block(chunk)
  }
}

/**
 * True for an inline class type other than the excluded one, or for a type parameter whose
 * representative upper bound is such a type.
 */
fun w_2.isNonPublic(): Boolean {
  // Returns true straight away when the type's declaration is an inline class whose fully
  // qualified name differs from StandardNames.RESULT_FQ_NAME. The ClassDescriptor cast only runs
  // once isInlineClass has passed. Otherwise, a type parameter recurses into its representative
  // upper bound, so a chain of bounds is followed until a class or a non-parameter is reached. Any
  // other declaration gives false.
  val owner = constructor.declarationDescriptor
  if (owner == null || !InlineClassUtils.isInlineClass(owner) ||
    DescriptorNames.fqNameSafe(owner as ClassDescriptor) == StandardNames.RESULT_FQ_NAME
  ) {
    val typeParameter = constructor.declarationDescriptor as? TypeParameterDescriptor
    if (typeParameter == null || !TypeUtils.representativeUpperBound(typeParameter).isNonPublic()) {
      return false
    }
  }
  return true
}

/** Convert int to string. Also show the name if name is known for given int. */
fun lineBreakToString(style: Int): String {
  // style packs three bytes: bits 0 to 7 are strategy, 8 to 15 strictness and 16 to 23 wordBreak;
  // higher bits are ignored. For example, 0x010302 decodes to HighQuality, Normal and None, and a
  // byte outside its listed values prints Invalid.
  val strategy = style and 0xff
  val strictness = (style shr 8) and 0xff
  val wordBreak = (style shr 16) and 0xff
  return buildString {
    append("LineBreak(")
    append("strategy=")
    append(
      when (strategy) {
        1 -> "Strategy.Simple"
        2 -> "Strategy.HighQuality"
        3 -> "Strategy.Balanced"
        0 -> "Strategy.Unspecified"
        else -> "Invalid"
      },
    )
    append(", ")
    append("strictness=")
    append(
      when (strictness) {
        1 -> "Strictness.None"
        2 -> "Strictness.Loose"
        3 -> "Strictness.Normal"
        4 -> "Strictness.Strict"
        0 -> "Strictness.Unspecified"
        else -> "Invalid"
      },
    )
    append(", ")
    append("wordBreak=")
    append(
      when (wordBreak) {
        1 -> "WordBreak.None"
        2 -> "WordBreak.Phrase"
        0 -> "WordBreak.Unspecified"
        else -> "Invalid"
      },
    )
    append(')')
  }
}

fun ViewHolderBase.setChildClickListener(
  view: View,
  onClick: (ViewHolderBase) -> Unit
) {
  // Passes the holder rather than the clicked view to onClick, and replaces any listener already
  // set on view.
  view.setOnClickListener { onClick(this) }
}

fun ViewHolderBase.setViewClickListener(
  onClick: (ViewHolderBase) -> Unit
) {
  itemView.setOnClickListener { onClick(this) }
}

fun Bitmap.centerOnSquareCanvas(): Bitmap {

  // Draws the bitmap onto a fixed 1024 by 1024 ARGB_8888 square, scaled by the larger of the two
  // ratios so it covers the whole square and the overflow is cropped. For example, 2048 by 1024
  // gives scales 0.5 and 1, so scale 1, left -512 and top 0, and 512 pixels are cut from each
  // side.
  val size = 1024
  val originalWidth = width.toFloat()
  val originalHeight = height.toFloat()
  // Calculate scale and translation
  val scaleX = size / originalWidth
  val scaleY = size / originalHeight
  val scale = maxOf(scaleX, scaleY)
  val scaledWidth = originalWidth * scale
  val scaledHeight = originalHeight * scale

  val left = (size - scaledWidth) / 2f
  val top = (size - scaledHeight) / 2f

  // Define destination rectangle
  val destRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

  val config = Bitmap.Config.ARGB_8888
  val output = Bitmap.createBitmap(size, size, config)
  val canvas = Canvas(output)
  // copy converts the source to ARGB_8888 before drawing; a null source rect draws the whole
  // bitmap into destRect.
  canvas.drawBitmap(copy(config, false), null, destRect, null)

  return output
}

fun createPressedColorStateList(
  color: Int
): ColorStateList {
  // A ColorStateList picks the first matching state set, so pressed is listed before not-pressed.
  // The pressed color keeps the RGB and sets alpha to 130 of 255.
  val states = arrayOf(
    intArrayOf(android.R.attr.state_pressed),     // when pressed
    intArrayOf(-android.R.attr.state_pressed)     // when not pressed
  )
  val colors = intArrayOf(
    ColorUtils.setAlphaComponent(color, 130), // semi-transparent when pressed
    color          // normal color when not pressed
  )
  return ColorStateList(states, colors)
}

fun celsiusToFahrenheit(celsius: Double): Double {
  // For example, 100 becomes 212 and -40 stays -40.
  return (celsius * 9 / 5) + 32
}

@Composable
internal fun ActionButton(
  modifier: Modifier,
  onClick: () -> Unit
) {
  // Lays out a white-bordered 40dp row: a share icon, a bold string resource, then a 40dp box with
  // a drawable on the secondaryVariant color, rounded only on its end corners so it sits inside
  // the outer border. The whole row handles the click.
  Row(
    modifier = modifier
      .border(
        width = 1.dp,
        color = ComposeColor.White,
        shape = RoundedCornerShape(5)
      )
      .height(40.dp)
      .clickable { onClick() },
    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      imageVector = androidx.compose.material.icons.Icons.Filled.Share,
      contentDescription = null,
      modifier = Modifier.padding(start = 8.dp),
      tint = ComposeColor.White
    )
    Text(
      text = stringResource(2132017649),
      color = ComposeColor.White,
      style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Bold)
    )
    Box(
      modifier = Modifier
        .width(40.dp)
        .background(
          color = MaterialTheme.colors.secondaryVariant,
          shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
        )
        .padding(horizontal = 2.dp)
    ) {
      Image(
        painter = painterResource(2131231731),
        contentDescription = null,
        modifier = Modifier.align(Alignment.Center),
        contentScale = androidx.compose.ui.layout.ContentScale.Fit
      )
    }
  }
}

@Composable
fun ParticipantColorBadge(participantWithColor: ParticipantWithColor) {
  // ComposeColor(Int) reads participantWithColor.color as packed ARGB, so its alpha byte also
  // applies to the border.
  val border = BorderStroke(1.dp, ComposeColor(participantWithColor.color))
  Surface(
    shape = RoundedCornerShape(8),
    color = BadgeColors.background,
    border = border
  ) {
    ParticipantBadgeContent(participantWithColor, participantWithColor.participant)
  }
}

/**
 * Turns a top-left offset and a size into edges; offset (10, 20) with size (30, 40) gives left 10,
 * top 20, right 40 and bottom 60.
 */
internal fun rectFromOffsetAndSize(offset: Offset, size: Size): Rect =
  Rect(
    left = offset.x,
    top = offset.y,
    right = offset.x + size.width,
    bottom = offset.y + size.height
  )

/**
 * Displays a section for weather alerts, including a header, the alerts and the data attribution.
 *
 * @param weatherAlerts The list of alerts to display.
 * @param onMoreDetailsClicked Callback passed to each displayed weather alert.
 * @param onDataAttributionUrlClicked Callback triggered when the user clicks on the data attribution.
 */
@Composable
fun WeatherAlertsSection(
  weatherAlerts: List<WeatherAlert>,
  onMoreDetailsClicked: (Int) -> Unit,
  onDataAttributionUrlClicked: () -> Unit
) {
  // rememberNestedScrollInteropConnection passes nested scroll to a View-based scrolling parent.
  // The inner LazyColumn has user scrolling switched off, so the surrounding container does the
  // scrolling.
  Column(
    modifier = Modifier
      .nestedScroll(rememberNestedScrollInteropConnection())
      .background(
        color = MaterialTheme.colors.secondary.copy(alpha = 0.12f),
        shape = RectangleShape
      )
      .padding(16.dp)
  ) {
    androidx.compose.material.Text(
      text = "Weather Alerts",
      style = MaterialTheme.typography.h1
    )

    Spacer(
      modifier = Modifier.padding(16.dp)
    )
    LazyColumn(
      verticalArrangement = Arrangement.spacedBy(32.dp),
      userScrollEnabled = false
    ) {
      items(weatherAlerts) { weatherAlert ->
        WeatherAlertDetail(weatherAlert, onMoreDetailsClicked)
      }
    }

    Spacer(
      modifier = Modifier.padding(32.dp)
    )
    dataAttributionUrl(
      Modifier.fillMaxWidth(),
      onDataAttributionUrlClicked
    )
  }
}

fun colorInt(context: Context, show: Show): Int {
  // Falls back to a color resource whenever show.color is null, empty or not parseable.
  return show.color.parseColorOrNull() ?: context.getColor(2131099812)
}

/**
 * Compares only the night bits of uiMode, so other mode flags do not affect the result.
 */
inline val ContextWrapper.isDarkTheme: Boolean
  get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun String?.parseColorOrNull(): Int? {
  // A leading '#' is prepended, so the input must be hex without it. "FF0000" parses to opaque
  // red, while "#FF0000" becomes "##FF0000" and the caught exception gives null.
  return if (this.isNullOrEmpty()) {
    null
  } else try {
    Color.parseColor("#$this")
  } catch (e: Exception) {
    null
  }
}

fun fromHtmlTrimmed(description: String): SpannableStringBuilder {
  // The replacements ignore case; h2 headings become h6, and each closing paragraph tag gets an
  // extra line break before compact HTML parsing.
  val spanned = Html.fromHtml(
    description.replace("<h2>", "<h6>", true)
      .replace("</h2>", "</h6>", true)
      .replace("</p>", "</p> <br />", true),
    Html.FROM_HTML_MODE_COMPACT
  )
  val spannableStringBuilder = SpannableStringBuilder(spanned)
  // The String copy is used only to count trailing newlines. The deletion then runs on the builder
  // itself, so its spans are kept. For example, text ending in "abc\n\n" counts 2 and loses its
  // last two characters.
  var text = spannableStringBuilder.toString()
  // Count the trailing line breaks so they can be removed from the spannable text
  var trailingNewlines = 0
  while (text.isNotEmpty() && text.endsWith("\n")) {
    text = text.substring(0, text.length - 1)
    trailingNewlines++
  }
  return spannableStringBuilder.delete(
    spannableStringBuilder.length - trailingNewlines,
    spannableStringBuilder.length
  )
}


internal fun MutableLiveData<List<Any?>>.clearLiveList() {
  // setValue must be called on the main thread, as with any LiveData setValue.
  value = emptyList()
}

internal fun MutableLiveData<List<Any?>>.appendToLiveList(items: List<Any?>) {
  // A null value is treated as empty. A new list is assigned rather than mutating the old one, so
  // observers receive a new instance.
  val currentPlayBackList = value.orEmpty().toMutableList()
  currentPlayBackList.addAll(items)
  value = currentPlayBackList
}

/**
 * Only a lower-case first character changes; other first characters and an empty string come back
 * unchanged. For example, "ßa" upper-cases 'ß' to "SS", keeps the first S and lowers the rest,
 * giving "Ssa".
 */
internal fun String.toTitleCaseFirst(): String {
  return replaceFirstChar {
    if (it.isLowerCase()) {
      val uppercase = it.toString().uppercase(Locale.ROOT)
      // A character may upper-case to several characters. Then only the first one stays upper case,
      // except for '\u0149', whose upper-case form is kept as it is.
      if (uppercase.length > 1) {
        if (it != '\u0149') {
          uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT)
        } else {
          uppercase
        }
      } else {
        // A single upper-case character is replaced by the title-case form of the character.
        if (uppercase == it.toString().uppercase(Locale.ROOT)) {
          it.titlecaseChar().toString()
        } else {
          uppercase
        }
      }
    } else {
      it.toString()
    }
  }
}

@Composable
fun <T> Flow<T>.collectAsStateWithLifecycleFlow(
  vararg keys: Any?,
  lifecycleOwner: Lifecycle = LocalLifecycleOwner.current.lifecycle,
  minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
  collector: suspend CoroutineScope.(T) -> Unit
) {
  // rememberUpdatedState lets the running effect call the newest collector without restarting. The
  // effect only restarts when the flow, the lifecycle, minActiveState or a key changes.
  val currentCollector by rememberUpdatedState(collector)
  LaunchedEffect(this, lifecycleOwner, minActiveState, *keys) {
    // Collection is cancelled whenever the lifecycle drops below minActiveState and starts again
    // from scratch when it comes back.
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
      this@collectAsStateWithLifecycleFlow.collect {
        currentCollector(it)
      }
    }
  }
}


private suspend fun requestImageAsync(
  imageUrl: String?,
  application: Application,
  transformation: ImageTransformation
): Any? {
  var result: Any? = null
  // A new loader is built on every call, so nothing is shared between calls through it.
  val imageLoader = ImageLoaderBuilder(application, 25).build()
  val request =
    ImageRequest.Builder(
      application
    ).apply {
      allowHardware(true)
      allowConversionToBitmap(true)
      transformations(transformation)
      data(imageUrl)
      // result is only written by this success target. If the request fails or imageUrl is null,
      // the callback never runs and null is returned.
      target {
        result = it
      }
    }.build()
  // execute suspends until the request finishes, so result has been set before it is read.
  coroutineScope {
    imageLoader.execute(request)
  }
  return result
}

fun paragraphIndexForOffset(paragraphs: List<ParagraphInfo>, offset: Int): Int {
  // The list must be non-empty, since last() throws on an empty list, and offset may not pass the
  // last end index.
  val lastLineEnd = paragraphs.last().endIndex
  require(offset <= paragraphs.last().endIndex) {
    "Index $offset should be less or equal than last line's end $lastLineEnd"
  }
  // Binary search over half-open [startIndex, endIndex) ranges, which assumes the paragraphs are
  // sorted and do not overlap. A miss returns minus the insertion point minus one. With [0,5) and
  // [5,10), offset 7 returns 1, while offset 10 passes the require check but matches nothing and
  // returns -3.
  var low = 0
  var high = paragraphs.size - 1
  while (low <= high) {
    val mid = (low + high) ushr 1
    val paragraph = paragraphs[mid]
    val comparison = when {
      paragraph.startIndex > offset -> 1
      paragraph.endIndex <= offset -> -1
      else -> 0
    }
    if (comparison < 0) {
      low = mid + 1
    } else if (comparison > 0) {
      high = mid - 1
    } else {
      return mid
    }
  }
  return -(low + 1)
}

fun paragraphIndexForLine(paragraphs: List<ParagraphInfo>, lineIndex: Int): Int {
  // Same search as paragraphIndexForOffset but over [startLineIndex, endLineIndex), with no bound
  // check. An empty list returns -1.
  var low = 0
  var high = paragraphs.size - 1
  while (low <= high) {
    val mid = (low + high) ushr 1
    val paragraph = paragraphs[mid]
    val comparison = when {
      paragraph.startLineIndex > lineIndex -> 1
      paragraph.endLineIndex <= lineIndex -> -1
      else -> 0
    }
    if (comparison < 0) {
      low = mid + 1
    } else if (comparison > 0) {
      high = mid - 1
    } else {
      return mid
    }
  }
  return -(low + 1)
}

fun String.uppercaseFirst(): String {
  return if (isNotEmpty()) {
    // Only the first character is upper-cased and the rest is left as it is. The result can grow,
    // as "ßx" becomes "SSx".
    this[0].toString().uppercase(Locale.ROOT) + substring(1)
  } else this
}

fun h_2.stripPrefixName(
  prefix: String,
  upperCamel: Boolean = true,
  suffix: String? = null
): h_2? {
  // Returns null for special names, for names that do not start with prefix or equal it exactly,
  // and when the character after the prefix is an ASCII lower-case letter. For example, with
  // prefix "get", "getfoo" gives null.
  if (isSpecial) return null
  val identifier = asString()
  if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
  val next = identifier[prefix.length]
  if (next in 'a'..'z') return null
  // With a suffix, the suffix is prepended to the remainder with no case change: prefix "get" and
  // suffix "set" turn "getFoo" into "setFoo".
  if (suffix != null) return h_2.identifier(suffix + identifier.removePrefix(prefix))
  if (!upperCamel) return this
  var name = identifier.removePrefix(prefix)
  if (name.isNotEmpty() && CaseUtils.isUpperCaseCharAt(0, name)) {
    // A run of two or more leading upper-case characters is lowered up to, but not including, its
    // last character, which starts the next word. For example, "URLValue", whose first lower-case
    // character is at index 4, becomes "urlValue", and an all upper-case "URL" becomes "url".
    if (name.length != 1 && CaseUtils.isUpperCaseCharAt(1, name)) {
      // Lower-case the leading upper-case run, except its last character
      val firstLowerIndex = name.indices.firstOrNull { !CaseUtils.isUpperCaseCharAt(it, name) }
      name = if (firstLowerIndex != null) {
        CaseUtils.toLowerCaseAsciiOnly(name.substring(0, firstLowerIndex - 1)) + name.substring(firstLowerIndex - 1)
      } else {
        CaseUtils.toLowerCaseAsciiOnly(name)
      }
    } else if (name.isNotEmpty()) {
      val first = name[0]
      if (first in 'A'..'Z') {
        name = first.lowercaseChar() + name.substring(1)
      }
    }
  }
  // The stripped result is rejected with null if it is not a valid identifier.
  return if (h_2.isValidIdentifier(name)) h_2.identifier(name) else null
}

fun loadChatMessageAvatar(view: View, chatMessage: ChatMessage) {
  // The Glide key combines a fixed tag with the message uuid. The signature adds imageVersion, so
  // a new version bypasses the cached image. The circle crop runs before the rounded-corner
  // transform.
  val cornerRadius = view.resources.getDimensionPixelSize(2131165287)
  // Load the image
  Glide
    .with(view.context)
    .load(ImageKey("CHAT_MESSAGE", chatMessage.uuid))
    .transform(
      CircleCrop(),
      RoundedCornersTransformation(cornerRadius, CornerType.ALL)
    )
    .signature(ObjectKey(chatMessage.imageVersion))
    .into(ChatDialogBinding.bind(view).avatar as ImageView)
}

private fun AppCompatButton.tintForShow(show: Show) {
  val showColor = colorInt(context, show)
  // The empty state array matches every state, so it must come after the disabled entry or it
  // would hide it.
  backgroundTintList = ColorStateList(
    arrayOf(
      intArrayOf(-android.R.attr.state_enabled),
      intArrayOf()
    ),
    intArrayOf(
      context.getColor(2131099702),
      showColor
    )
  )
  // Weighted RGB brightness from 0 to 1 chooses contrasting text. White gives 1.0 and black text,
  // yellow gives about 0.886 and black text, and pure red gives about 0.299 and white text.
  val brightness: Double = ((0.299 * Color.red(showColor)) + (0.587 * Color.green(showColor)) + (0.114 * Color.blue(
    showColor
  ))) / 255
  val textColor: Int = if (brightness > 0.5) Color.BLACK else Color.WHITE
  setTextColor(
    ColorStateList(
      arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf()
      ),
      intArrayOf(
        context.getColor(2131099707),
        textColor
      )
    )
  )
}

fun Double.formatDistance(context: Context, includeUnit: Boolean, precision: Int = 1): String {
  val distance: UnitDistance = UnitSettings.unitDistance()
  // The pattern gives up to precision decimals with trailing zeros dropped. For example, precision
  // 2 gives "0.##", so 1.234567 prints "1.23" and 2.0 prints "2", while precision 0 rounds to a
  // whole number with HALF_UP, so 2.5 prints "3". The default locale sets the decimal separator.
  val invDecimals = if (precision > 0) {
    "0." + "#".repeat(precision)
  } else "0"
  val decimalFormat = DecimalFormat(invDecimals).apply {
    roundingMode = RoundingMode.HALF_UP
  }
  // The value is divided by the selected unit's length before formatting.
  val formatted = decimalFormat.format(this / distance.length)
  return if (includeUnit) String.format("%s %s", formatted, context.getString(distance.unitResId)) else formatted
}

fun bytesToLong(
  b1: Byte,
  b2: Byte,
  b3: Byte,
  b4: Byte,
  b5: Byte,
  b6: Byte,
  b7: Byte,
  b8: Byte
): Long {
  // Big-endian: b1 becomes the most significant byte and b8 the least. Masking with 0xFF stops
  // sign extension, so byte -1 adds 0xFF rather than all ones. For example, b1 = 1 with the rest 0
  // gives 0x0100000000000000.
  return (b2.toLong() and 0xFF shl 48) or
      (b1.toLong() and 0xFF shl 56) or
      (b3.toLong() and 0xFF shl 40) or
      (b4.toLong() and 0xFF shl 32) or
      (b5.toLong() and 0xFF shl 24) or
      (b6.toLong() and 0xFF shl 16) or
      (b7.toLong() and 0xFF shl 8) or
      (b8.toLong() and 0xFF)
}

fun Context.getAppPreferences(): SharedPreferences {
  // packageName followed by "_preferences" is the same file name that the framework's default
  // shared preferences use.
  return getSharedPreferences(
    packageName + "_preferences",
    Context.MODE_PRIVATE
  )
}

fun longHashCode(value: Long): Int {
  // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, 1L shl 32 gives
  // 1 xor 0x100000000, which truncates to 1.
  return (value xor (value ushr 32)).toInt()
}

internal fun LifecycleOwner.launchWhenState(
  state: Lifecycle.State,
  block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
  this@launchWhenState.repeatOnLifecycle(state, block)
}

fun openUrlInCustomTab(context: Context, url: String?) {
  // URLUtil.isValidUrl rejects null, so the parse below only sees non-null URLs.
  if (URLUtil.isValidUrl(url)) {
    // OR-ing 0xff into the top byte makes the accent color fully opaque for the toolbar.
    val colorInt = AppColors.accentColor() or (0xff shl 24)
    val customTabsIntent = CustomTabsIntent.Builder()
    customTabsIntent.setDefaultColorSchemeParams(
      CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
    )
    customTabsIntent.setStartAnimations(
      context,
      nu.veldezo.event_core.R.anim.fade_in,
      nu.veldezo.event_core.R.anim.fade_out
    )
    customTabsIntent.setExitAnimations(
      context,
      nu.veldezo.event_core.R.anim.slide_in_left,
      nu.veldezo.event_core.R.anim.slide_out_right
    )

    val customTab = customTabsIntent.build()
    // If no activity can handle the intent, the user gets a toast instead of a crash. An invalid
    // URL gets a different toast message.
    try {
      customTab.intent.data = Uri.parse(url)
      context.startActivity(
        customTab.intent,
        customTab.startAnimationBundle
      )
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(context, context.getString(2132017405), Toast.LENGTH_SHORT).show()
    }
  } else {
    Toast.makeText(context, context.getString(2132017404), Toast.LENGTH_SHORT).show()
  }

}

fun createSpinner(context: Context): CircularProgressDrawable {
  val radius = androidx.camera.core.c.m(24)
  val stroke = androidx.camera.core.c.m(4)
  val colors = intArrayOf(AppColors.accentColor())

  // start() runs the animation right away, so the spinner turns as soon as it is drawn; its only
  // color is the accent color.
  return CircularProgressDrawable(context).apply {
    centerRadius = radius.toFloat()
    strokeWidth = stroke.toFloat()
    setColorSchemeColors(*colors)
    start()
  }
}
