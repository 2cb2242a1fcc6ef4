/*
 * Provides two layouts of a participant's split figures, told apart by where the Int parameter
 * sits in the argument list. The first places three icon labels side by side in a padded row. The
 * second stacks the tertiary text, a 32 dp icon drawn from the Int as a drawable resource ID, and
 * a row that pairs avgTime with an up arrow and pace with a down arrow.
 */
package app.event3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.ParticipantListItem
import components.IconLabel
import app.theme.ThemeColors

/**
 * Calls with a String as the second argument resolve to this row version, and calls with an Int
 * there resolve to the column version.
 */
@Composable
fun ParticipantSplitsContent(
    tertiaryText: String,
    avgTime: String,
    dividerX: Int,
    pace: String,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tertiary label uses the ParticipantListItem color, while the other two labels use
        // fixed Color members.
        IconLabel(2131231459, ParticipantListItem.get(), tertiaryText)

        // The zero-size Spacer with 8 dp padding on every side yields 16 dp of width between
        // labels.
        Spacer(modifier = Modifier.padding(8.dp))

        // Only this label receives the Int, converted to Float as its fourth argument.
        IconLabel(2131231435, Color.h, avgTime, dividerX.toFloat())

        Spacer(modifier = Modifier.padding(8.dp))

        IconLabel(2131231505, Color.g, pace)
    }
}

/**
 * Here the Int is passed to painterResource, so it must name a drawable resource.
 */
@Composable
fun ParticipantSplitsContent(
    tertiaryText: String,
    dividerX: Int,
    avgTime: String,
    pace: String,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(
            text = tertiaryText,
            style = MaterialTheme.typography.e
        )

        Spacer(modifier = Modifier.padding(2.dp))

        Icon(
            painter = painterResource(id = dividerX),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = ParticipantListItem.get(),
        )

        Spacer(modifier = Modifier.padding(2.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both arrows use the theme foreground at 0.7 alpha as their tint.
            Icon(
                imageVector = Icons.Outlined.ArrowUpward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ThemeColors.get().foreground.copy(alpha = 0.7f)
            )

            Text(
                text = avgTime,
                style = MaterialTheme.typography.h
            )

            Spacer(modifier = Modifier.padding(4.dp))

            Icon(
                imageVector = Icons.Outlined.ArrowDownward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ThemeColors.get().foreground.copy(alpha = 0.7f)
            )

            Text(
                text = pace,
                style = MaterialTheme.typography.h,
            )
        }

        // The 4 dp padding on all sides leaves 8 dp of trailing vertical space.
        Spacer(modifier = Modifier.padding(4.dp))
    }
}
