/*
 * An empty class: it has no fields and no methods.
 */
package sa.velverio.api.response;

public class TemplateResponse {
}
