package jsonannotation

/** The debugger protocol's field marker, under the name the request key uses. */
typealias JsonField = json.JsonField
