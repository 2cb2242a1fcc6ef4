package api

/** Retrofit interface; its calls come with the repositories that use it. */
interface ShortcutApi
