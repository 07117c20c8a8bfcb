package sa.velverio.hmlaty.models

/** A language choice: its code ("ar", "en", "ur") and the label shown. */
class LanguageItemModel(val code: String, val text: String)
