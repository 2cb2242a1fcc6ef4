/*
 * Adds a Landscapist blur plugin of radius 20 to the image component's list a. It does this unless
 * the change flags and x() select the L() path.
 */
package app.event

import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

object BlurImageComponent : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(component: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val imageComponent = component as wa.a_2
        val composer = composerArg as C0.m_2
        val componentHashCode = (changedArg as Number).toInt()
        var i = componentHashCode
        if ((componentHashCode and 0x6) == 0) {
            i = componentHashCode or (if ((composer as C0.q_2).f(imageComponent)) 0x4 else 0x2)
        }
        if ((i and 0x13) != 18 || !(composer as C0.q_2).x()) {
            val blurImageComponent = BlurTransformationPlugin(20)
            imageComponent.a.add(blurImageComponent)
        } else {
            (composer as C0.q_2).L()
        }
        return Unit
    }
}
