package api

/**
 * Tells VolleyRequest where a request field goes (body, query, path...). Read from the field by
 * reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ParamAnnotation(val type: BodyType)
