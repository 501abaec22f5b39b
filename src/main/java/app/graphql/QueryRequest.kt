/*
 * Holds a query string and, through its companion, writes an operation's request fields into the
 * given writer.
 */
package app.graphql

import j3.e_2
import j3.h_2
import app.graphql.c_2
import l3.f_2

internal class QueryRequest(
    val query: String
) : c_2 {

    companion object QuerySerializer {
        // Writes the operation name, its variables, the optional query and the persisted query extension as one JSON object
        fun write(writer: f_2,
                  operation: h_2<*>,
                  customScalarAdapters: e_2,
                  sendDocument: Boolean,
                  query: String?): Map<String, Any>{
            writer.j()

            with(writer) {
                // Fields are written in a fixed order: operationName, variables, the optional
                // query, then the optional extensions.
                l0("operationName"); z(operation.name())
                l0("variables")
                val map = LinkedHashMap<String, Any>()
                j()
                operation.c()
                h()

                // The query key is written only when a query string is supplied.
                query?.let {
                    writer.l0("query")
                    writer.z(it)
                }

                // When sendDocument is set, an extensions entry nests persistedQuery with version
                // 1 and uses the value from operation.a() as sha256Hash.
                if (sendDocument) {
                    writer.l0("extensions")
                    j()
                    writer.l0("persistedQuery")
                    j()
                    l0("version").r(1)
                    l0("sha256Hash").z(operation.a())
                    h()
                    h()
                }
                h()
                return map
            }
        }
    }
}
