/*
 * Invoice kinds, ORG or IND, for choosing how invoices are issued.
 */
package com.synomex.trugoapp.model.constant

enum class InvoiceTypeEnum {
    ORG, IND
}
