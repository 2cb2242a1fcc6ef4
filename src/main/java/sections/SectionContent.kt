package sections

import C0.call
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sectionmodels.SectionModel

/** Draws [model]: its title, then its content (called with the running composer, as compiled code does). */
fun SectionContent(model: SectionModel, composer: Composer, changed: Int) = composer.call { Section(model) }

@Composable
private fun Section(model: SectionModel) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(model.title, style = MaterialTheme.typography.titleMedium)
        model.content()
    }
}
