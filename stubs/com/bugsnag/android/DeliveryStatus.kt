// Stand-in for Bugsnag's DeliveryStatus.
package com.bugsnag.android

enum class DeliveryStatus { DELIVERED, UNDELIVERED, FAILURE }
