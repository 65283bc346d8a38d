/*
 * Three list tabs, identified only by constant name and ordinal.
 */
package app.type;

public enum ListTab {

    RECOMMEND, //0
    RANKING, //1
    UPCOMING; //2
}
