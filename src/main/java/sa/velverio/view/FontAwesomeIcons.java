/*
 * Each constant only carries its glyph string for the icon font. fa_group and fa_users hold the
 * same string, so they draw the same icon.
 */
package sa.velverio.view;

// Font Awesome 4 glyphs; name is the character to show in a TextView using fontawesome-webfont.ttf
public enum FontAwesomeIcons {
    fa_bell("\uf0f3"),
    fa_book("\uf02d"),
    fa_camera("\uf030"),
    fa_clipboard("\uf0ea"),
    fa_cloud_upload("\uf0ee"),
    fa_comments("\uf086"),
    fa_envelope("\uf0e0"),
    fa_file_o("\uf016"),
    fa_file_text_o("\uf0f6"),
    fa_file_word_o("\uf1c2"),
    fa_file_zip_o("\uf1c6"),
    fa_floppy_o("\uf0c7"),
    fa_font("\uf031"),
    fa_globe("\uf0ac"),
    fa_group("\uf0c0"),
    fa_heart("\uf004"),
    fa_heart_o("\uf08a"),
    fa_industry("\uf275"),
    fa_link("\uf0c1"),
    fa_list_alt("\uf022"),
    fa_minus_square_o("\uf147"),
    fa_mobile("\uf10b"),
    fa_newspaper_o("\uf1ea"),
    fa_paperclip("\uf0c6"),
    fa_phone("\uf095"),
    fa_picture_o("\uf03e"),
    fa_play("\uf04b"),
    fa_plus_square_o("\uf196"),
    fa_rss("\uf09e"),
    fa_star("\uf005"),
    fa_star_o("\uf006"),
    fa_user("\uf007"),
    fa_users("\uf0c0"),
    fa_video_camera("\uf03d"),
    fa_volume_up("\uf028");

    /**
     * This field is separate from Enum.name(): fa_bell.name gives the glyph string, while
     * fa_bell.name() still returns "fa_bell", which is the form valueOf expects.
     */
    public final String name;

    FontAwesomeIcons(String name) {
        this.name = name;
    }
}
