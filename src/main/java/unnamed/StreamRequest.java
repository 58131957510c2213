/*
 * Describes a request made of streams, headers, attributes, interceptors and an optional template.
 * The constructor fills defaulted parts from a bit mask. toString shows the streams, the template
 * name when there is one, and the identity hash in hex, since hashCode is not overridden.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamRequest {
    public final StreamTemplate template;
    public final List streams;
    public final Map headers;
    public final Map attributes;
    public final List interceptors;

    @Override
    public final String toString() {
        StreamTemplate currentTemplate = this.template;
        // Without a template nothing is added, giving text such as Request(streams=[a])@ followed
        // by the hex hash.
        String templatePart = currentTemplate == null ? "" : ", template=" + StreamTemplate.nameOf(currentTemplate.id);
        return "Request(streams=" + this.streams + templatePart + ")@" + Integer.toHexString(hashCode());
    }

    // Bits of defaultsMask replace the matching arguments with their defaults.
    public StreamRequest(List streams, LinkedHashMap headers, LinkedHashMap attributes, ArrayList interceptors, StreamTemplate template, int defaultsMask) {
        List interceptorList = interceptors;
        Map attributeMap = attributes;
        Map headerMap = headers;
        ImmutableEmptyMap emptyMap = ImmutableEmptyMap.INSTANCE;
        // Bit 2 empties headers, bit 4 empties attributes, bit 8 empties interceptors and bit 0x10
        // clears the template. Bit 1 is never read, so streams is always kept. For example, mask
        // 0x1E keeps only the streams.
        if ((defaultsMask & 2) != 0) {
            headerMap = emptyMap;
        }
        if ((defaultsMask & 4) != 0) {
            attributeMap = emptyMap;
        }
        if ((defaultsMask & 8) != 0) {
            interceptorList = EmptyListHolder.INSTANCE;
        }
        StreamTemplate resolvedTemplate = (defaultsMask & 0x10) != 0 ? null : template;
        this.streams = streams;
        this.headers = headerMap;
        this.attributes = attributeMap;
        this.interceptors = interceptorList;
        this.template = resolvedTemplate;
    }
}
