/*
 * Draws one of two newsletter prompts in Compose, chosen by which constructor built the object.
 * The holder constructor sets mode 0 and shows the activation card, wired to the holder's
 * callback. The lambda constructor sets mode 1 and shows an icon, a title, a note and a button
 * that is given the lambda. Both paths use backgroundColor and keep their input in the untyped
 * data field, which content casts back according to mode.
 */
package app.click

import nu.veldezo.event_core.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.c
import androidx.compose.material.j
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import content.NewsletterButtonContent
import newsletter.NewsletterActivationCard

class NewsletterContent : Function2<Composer, Int, Unit> {
    val mode: Int
    val backgroundColor: Color
    /**
     * Typed as Any so that one field serves both constructors. If mode does not match what data
     * holds, the cast in content throws ClassCastException.
     */
    val data: Any

    constructor(backgroundColor: Color, holder: NewsletterViewHolder) {
        this.mode = 0
        this.backgroundColor = backgroundColor
        this.data = holder
    }

    constructor(data: () -> Unit, backgroundColor: Color) {
        this.mode = 1
        this.data = data
        this.backgroundColor = backgroundColor
    }

    /**
     * Runs content with the caller's Composer and flags, so an instance can stand wherever a
     * Function2 of Composer and Int is expected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) = (content as (Composer, Int) -> Unit)(composer, flags)

    private val content: @Composable () -> Unit = {
        when (mode) {
            0 -> {
                val holder = data as NewsletterViewHolder
                // In this mode backgroundColor fills a plain rectangle behind the card, while mode
                // 1 uses it for the rounded icon box and the button.
                Box(modifier = Modifier.background(backgroundColor, RectangleShape)) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        NewsletterActivationCard(
                            modifier = Modifier.padding(16.dp),
                            onActivateNewsletter = holder.onActivateNewsletter
                        )
                    }
                }
            }

            else -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row {
                        Box(
                            modifier = Modifier
                                .background(backgroundColor, RoundedCornerShape(8.dp))
                                .padding(16.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_newsletter),
                                contentDescription = null,
                                modifier = Modifier.size(28.dp),
                                tint = Color(V0.v.d.toULong())
                            )
                        }

                        // Padding of 8.dp on every side makes this Spacer take up 16.dp, so the
                        // icon box and the texts sit 16.dp apart.
                        Spacer(modifier = Modifier.padding(8.dp))

                        Column {
                            Text(
                                text = stringResource(R.string.newsletter_subscribe_button),
                                style = MaterialTheme.typography.c.copy(fontWeight = v1.y_2.j)
                            )

                            // 2.dp on each side leaves a 4.dp gap between the title and the note.
                            Spacer(modifier = Modifier.padding(2.dp))

                            Text(
                                text = stringResource(R.string.newsletter_subscribe_info),
                                style = MaterialTheme.typography.j
                            )
                        }
                    }

                    // The same 16.dp gap as above, here between the row and the button.
                    Spacer(modifier = Modifier.padding(8.dp))

                    // In this branch data came from the second constructor, so it holds the lambda
                    // passed there, which goes to ActionButton as its first argument.
                    val fc = data as () -> Unit
                    ActionButton(
                        fc,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(8.dp),
                        backgroundColor = backgroundColor,
                        content = NewsletterButtonContent
                    )
                }
            }
        }
    }
}
