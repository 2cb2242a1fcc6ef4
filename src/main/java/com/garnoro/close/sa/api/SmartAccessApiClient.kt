package com.garnoro.close.sa.api

/** The client of the Close smart-access (ticket scanning) API. */
class SmartAccessApiClient
