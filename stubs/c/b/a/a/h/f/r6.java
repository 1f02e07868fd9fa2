package c.b.a.a.h.f;

/** Stand-in for the vision library's feature names, under its short name. */
public enum r6 {
    CLOUD_TEXT_DETECT,
    CLOUD_DOCUMENT_TEXT_DETECT
}
