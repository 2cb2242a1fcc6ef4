package ca

import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.shader.ShaderProvider

/** A Fill drawn by [shader]; [color] is only Vico's placeholder colour for shader fills. */
@Suppress("UNUSED_PARAMETER")
fun b_2(color: Int, shader: ShaderProvider): Fill = Fill(shader)
