package fa

import com.patrykandpatrick.vico.core.common.shader.ShaderProvider

/** A linear gradient of [colors] at [positions], top to bottom when [vertical], else start to end. */
fun e_2(colors: IntArray, positions: FloatArray, vertical: Boolean): ShaderProvider =
    if (vertical) ShaderProvider.verticalGradient(colors, positions) else ShaderProvider.horizontalGradient(colors, positions)
