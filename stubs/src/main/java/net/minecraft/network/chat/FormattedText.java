// Stand-in for Minecraft 1.21.1: text that can be visited piece by piece (with styles).
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
    <T> Optional<T> visit(FormattedText.ContentConsumer<T> acceptor);

    <T> Optional<T> visit(FormattedText.StyledContentConsumer<T> acceptor, Style style);

    static FormattedText of(String text) {
        return new FormattedText() {
            public <T> Optional<T> visit(ContentConsumer<T> acceptor) {
                return acceptor.accept(text);
            }

            public <T> Optional<T> visit(StyledContentConsumer<T> acceptor, Style style) {
                return acceptor.accept(style, text);
            }
        };
    }

    default String getString() {
        StringBuilder sb = new StringBuilder();
        visit(s -> {
            sb.append(s);
            return Optional.empty();
        });
        return sb.toString();
    }

    interface ContentConsumer<T> {
        Optional<T> accept(String content);
    }

    interface StyledContentConsumer<T> {
        Optional<T> accept(Style style, String content);
    }
}
