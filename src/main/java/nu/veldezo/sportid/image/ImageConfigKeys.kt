package nu.veldezo.sportid.image

/** The extras the image screen is started with (as ints, a long and a [base.ImageConfig]). */
const val CONFIG_HOST_SOURCE = "config_host_source"
const val CONFIG_HOST_ORIGIN = "config_host_origin"
const val CONFIG_VIEWMODEL_TYPE = "config_viewmodel_type"
const val CONFIG_VIEWMODEL_IMAGE_ID = "config_viewmodel_image_id"
const val CONFIG_EXTRAS = "config_extras"
