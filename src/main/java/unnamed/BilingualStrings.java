/*
 * Holds the user-facing text of a payment application as public constant arrays of two strings,
 * with the Russian wording at index 0 and the Tajik wording at index 1. Callers choose the element
 * by the active language's index, so each array keeps exactly two positions in that order. The
 * class has no lookup method and no state besides these fields. Fields are grouped by the menu,
 * dialog or screen their names point to. Some groups repeat identical wording as separate arrays,
 * while the alias group points at existing arrays instead. All fields are assigned during class
 * initialization in declaration order.
 */
package unnamed;

/**
 * Final with no methods and no instance fields, so it is used only through its static arrays and
 * an instance would carry no data.
 */
public final class BilingualStrings {

    // ── Menu item titles ──────────────────────────────────────────────────────
    public static final String[] mainMenu            = {"Главное меню", "Менюи асоси"};
    /**
     * Main menu titles carry no numbering in either language, unlike the numbered submenu entries
     * below. makePayments is also the source of the payLabels alias, so writing into one of its
     * elements changes what payLabels yields as well.
     */
    public static final String[] makePayments        = {"Провести платежи", "Кабули пардохт"};
    public static final String[] completedPaymentsList = {"Проведённые платежи", "Пардохтхои гузашта"};
    /**
     * reports and reportsLabels hold the same two texts but are separate array objects, so editing
     * one leaves the other unchanged. The same applies to settings and settingsLabels, to
     * information and informationLabels, and to messages, messagesLabels and messagesHeader.
     */
    public static final String[] reports             = {"Отчёты", "Хисобот"};
    public static final String[] checkBalance        = {"Проверить баланс", "Тафтиши баланс"};
    public static final String[] messages            = {"Сообщения", "Хабархо"};
    public static final String[] paymentSearch       = {"Поиск платежа", "Чустучуи Пардохт"};
    public static final String[] settings            = {"Настройки", "Омодасози"};
    public static final String[] information         = {"Информация", "Маълумот"};

    // ── Payment categories ────────────────────────────────────────────────────
    public static final String[] makePaymentsLabels   = {"Провести платежи", "Кабули пардохт"};
    /**
     * Category titles embed their position ("1. " up to "9. ") only in the Russian element, and
     * the Tajik element is bare. A caller cannot read the position from index 1, and reordering
     * the categories means renumbering index 0 by hand.
     */
    public static final String[] cellularOperators    = {"1. Сотовые операторы РТ", "Алокаи мобили ЧТ"};
    public static final String[] telephoneServices    = {"2. Услуги телефонной связи", "Хизматрасонии алокаи телефонии"};
    public static final String[] electronicAccounts   = {"3. Электронные счета", "Пулхои электрони"};
    public static final String[] commercialTv         = {"4. Коммерческое ТВ", "ТВ Тичорати"};
    public static final String[] internetProviders        = {"5. Интернет провайдеры", "Провайдерхои интернет"};
    public static final String[] internationalPayments    = {"6. Международные платежи", "Операторхои хоричи"};
    public static final String[] mobilePackages        = {"7. Мобипакеты", "Мобипакетхо"};
    public static final String[] forDealers            = {"8. Для дилеров", "Барои агентхо"};
    public static final String[] housingServices       = {"9. Услуги ЖКХ", "Хизматхои комунали"};

    // ── Reports submenu ───────────────────────────────────────────────────────
    public static final String[] reportsLabels       = {"Отчёты", "Хисобот"};
    /**
     * Reports entries follow the same scheme, numbered 1 to 7 in Russian only. postponedPayments
     * is a different object from postponedLabel and postponedItem further down, which use other
     * wording.
     */
    public static final String[] postponedPayments   = {"1. Отложенные платежи", "Пардохтхои дар навбат"};
    public static final String[] completedPaymentsMenu = {"2. Проведённые платежи", "Пардохтхои гузашта"};
    public static final String[] checkBalanceMenu    = {"3. Проверить баланс", "Тафтиши баланс"};
    /**
     * In Russian this matches paymentSearch apart from the "4. " prefix, but the Tajik text here
     * is a different word from paymentSearch's Tajik text, so the two entries read differently in
     * Tajik.
     */
    public static final String[] paymentSearchMenu   = {"4. Поиск платежа", "Кофтуков"};
    public static final String[] dailyReport         = {"5. Дневной отчёт", "Хисоботи рузона"};
    public static final String[] turnoverByPeriod    = {"6. Оборот за период", "Мархалаи гардиш"};
    public static final String[] cashHistory         = {"7. История кассы", "Таърихи хазина"};

    // ── Settings submenu ──────────────────────────────────────────────────────
    public static final String[] settingsLabels     = {"Настройки", "Омодасози"};
    /**
     * Settings entries are numbered 1 to 7 in Russian. The last one, language, goes with
     * languageLabel, russian, tajik and languageRestartMessage near the end of the class.
     */
    public static final String[] authParameters     = {"1. Параметры авторизации", "Параметрхои авторизатсия"};
    public static final String[] pinProtection      = {"2. Защита PIN кодом", "Мухофизат бо PIN"};
    public static final String[] configuration      = {"3. Конфигурация", "Конфигуратсия"};
    public static final String[] viewUsdRate        = {"4. Посмотреть курс USD", "Дидани курси USD"};
    public static final String[] storedPayments     = {"5. Хранение платежей", "Сабти пардохтхо"};
    public static final String[] editServices       = {"6. Редактирование услуг", "Таъгирдихи хизматрасони"};
    public static final String[] language           = {"7. Язык", "Забон"};

    // ── Messages submenu ──────────────────────────────────────────────────────
    public static final String[] messagesLabels     = {"Сообщения", "Хабархо"};
    /**
     * The messages submenu has two numbered actions. The delete group at 62 and 63 numbers its own
     * list from 1 again, so the numbers are only unique within one submenu.
     */
    public static final String[] readMessages       = {"1. Читать сообщения", "Хондани хабархо"};
    public static final String[] deleteMessages     = {"2. Удалить сообщения", "Тозакардани хабархо"};
    public static final String[] messagesHeader     = {"Сообщения", "Хабархо"};

    // ── Information submenu ───────────────────────────────────────────────────
    public static final String[] informationLabels  = {"Информация", "Маълумот"};
    public static final String[] briefHelp          = {"1. Краткая справка", "маълумоти кутох"};
    public static final String[] briefProviders     = {"2. О провайдерах", "Дар бораи провайдерхо"};
    public static final String[] briefNotations     = {"3. Краткие обозначения", "Маълумоти кутох"};

    // ── Delete submenu ────────────────────────────────────────────────────────
    public static final String[] deleteAllMessages  = {"1. Удалить все", "Тозакардани хама"};
    public static final String[] deleteReadMessages = {"2. Удалить прочитанные", "Тозакунии хондашуда"};

    // ── Authorization, loading and message deletion ───────────────────────────
    public static final String[] authorization      = {"Авторизация", "Авторизасия"};
    /**
     * The Russian text ends with an ellipsis and a space, so appended text stays separated. The
     * Tajik text is the bare word with neither. loading at 120 has the ellipsis but no trailing
     * space.
     */
    public static final String[] loadingInProgress  = {"Идёт загрузка... ", "Загрузка"};
    /**
     * Both elements end in a newline, so anything concatenated after this text starts on a new
     * line. For example, pleaseWait[1] + x puts x on the second line.
     */
    public static final String[] pleaseWait         = {"Пожалуйста подождите...\n", "Илтимос интизор бошед...\n"};
    public static final String[] readMessagesDeleted = {"Прочитанные сообщения удалены", "Хабархои хондашуда тоза шудан"};
    public static final String[] allMessagesDeleted = {"Все сообщения удалены", "Хама хабархо тоза шуданд"};
    public static final String[] messageDeleted     = {"Сообщение удалено", "Хабар тоза шуд"};
    public static final String[] messageNotDeleted  = {"Сообщение не удалено", "Хабар тоза нашуд"};

    // ── Error & status messages ───────────────────────────────────────────────
    public static final String[] confirmDeleteAllPrompt  = {"Вы действительно хотите удалить все сообщения?", "Шумо дар хакикат мехохед хамаи хабархоро тоза кунед?"};
    /**
     * Each confirmation prompt is a yes/no question ending in a question mark in both languages,
     * matching the yes and no captions at 122 and 123.
     */
    public static final String[] confirmDeleteReadPrompt = {"Вы действительно хотите удалить прочитанные сообщения?", "Шумо дар хакикат мехохед хамаи хабархои хондагиро тоза кунед?"};
    public static final String[] exitPrompt              = {"Вы действительно хотите выйти из приложения?", "Шумо дар хакикат мехохед аз барнома бароед?"};

    /**
     * Single-word titles. exit and exitLabel at 127 hold identical text as separate objects.
     */
    public static final String[] error              = {"Ошибка", "Хатоги"};
    public static final String[] attention          = {"Внимание", "Диккат"};
    public static final String[] exit               = {"Выход", "Баромад"};
    public static final String[] connectionError    = {"Ошибка подключения", "Хатогии пайвастшави"};
    /**
     * Each element spans two lines joined by \n: the first states that the connection dropped, the
     * second that the server could not be reached.
     */
    public static final String[] connectionBroken   = {"Соединение разорвано\nНе получилось подключится к серверу", "Пайвастшави канда шуд\nБа сервер пайваст нашуд"};
    public static final String[] fieldsEmpty        = {"Одно или несклько полей пусты!", "Яке аз катакчахо холи аст!"};
    public static final String[] noCompletedPayments = {"Нет проведённых платежей", "Пардохтхои гузашта нест"};
    /**
     * The Russian element of this array and of amountBelowLimit ends in a space, so
     * amountExceedsLimit[0] + 500 gives the sentence followed by " 500". The Tajik element has no
     * trailing space, so amountExceedsLimit[1] + 500 joins 500 directly to the last word.
     */
    public static final String[] amountExceedsLimit = {"Вводимая сумма больше установленного лимита ", "Маблаги воридшуда зиёдтар аст аз меъёри гузошташуда"};
    public static final String[] amountBelowLimit   = {"Ввдёная сумма меньше установленного лимита ", "Маблаги воридшуда кам аз меёри муайян шуда"};
    public static final String[] fieldEmptyOrInvalid = {"Поле пусто или неправильно набран номер", "Катак холи аст ё ракам нодуруст гирифта шудааст"};
    public static final String[] fieldEmpty         = {"Поле пусто", "Катак холи аст"};
    public static final String[] payNowPrompt       = {"Оплатить сейчас?", "Гузаронидан хозир?"};
    public static final String[] paymentPostponed   = {"Платёж отложен.", "Пардохт ба навбат монда шуд"};
    public static final String[] wrongSecurityCode  = {"Неправильно введён защитный код!", "PIN нодуруст гирифта шуд"};
    public static final String[] noServices         = {"Нет доступных услуг", "Хизматрасонихои дастрас нест"};
    public static final String[] noReadMessages     = {"Нет прочитанных сообщений", "Хабархои нахонда нест"};
    public static final String[] noPostponedPayments = {"Нет отложенных платежей", "Пардохтхои дар навбат нест"};
    /**
     * The limits 99 and 3 are written into the text of both languages and are not derived from any
     * field here. Changing a limit therefore means editing all four strings of this array and
     * minPaymentsLimit.
     */
    public static final String[] maxPaymentsLimit   = {"Максимальное количество 99 платежей", "Микдори калонтарини пардохт 99 дона"};
    public static final String[] minPaymentsLimit   = {"Минимальное количество 3 платежа", "Камтарин микдори пардохтхо 3"};
    public static final String[] paymentsNotFound   = {"Платежи не найдены", "Пардохт нест"};
    public static final String[] noMessages         = {"Сообщений нет", "Хабар нест"};
    public static final String[] numberNotFound     = {"Номер не найден.", "Ракам нест"};
    public static final String[] paymentFailed      = {"Платёж невыполнен!", "Пардохт ичро нашуд!"};
    public static final String[] paymentDone        = {"Платёж выполнен!", "Пардохт ичро шуд"};
    public static final String[] paymentsSent       = {"Платежи отправлены!", "Пардохто фиристода шуд"};
    public static final String[] paymentSent        = {"Платёж отправлен!", "Пардохт фиристода шуд"};
    /**
     * The Russian element ends with ": " for an appended count, so index 0 plus 4 gives
     * "...сообщений: 4". The Tajik element has no colon or space, so index 1 plus 4 puts 4
     * directly after the word.
     */
    public static final String[] newMessageCount    = {"Количество новых сообщений: ", "Микдори хабархои нав"};
    public static final String[] wrongAgentId       = {"Неверно введён ID агента", "ID нодуруст ворид шуд"};
    public static final String[] configObtained     = {"Конфигурация получена ", "Конфигуратсия кабул шуд"};
    /**
     * Like connectionBroken, accessDenied and serverBusy hold two lines split by \n in both
     * languages.
     */
    public static final String[] accessDenied       = {"Доступ запрещён\nАгент неактивен", "Даромадан манъ аст\nАгент фаъол нест"};
    public static final String[] serverBusy         = {"Сервер занят\nПопробуйте позже", "Сервер банд аст\nДертар такрор кунед"};
    public static final String[] authError          = {"Ошибка авторизации", "Хатогии авторизасия"};
    public static final String[] commissionEditError = {"Невозможно редактировать комиссию для данного провайдера", "Иваз кардани комиссия барои оператори мазкур номумкин аст!"};
    public static final String[] cancelImpossible   = {"Отмена невозможна", "Гардондан но мумкин аст"};
    /**
     * cancelImpossible through cancelRequested are five distinct texts for the outcome of a
     * cancellation request. cancelRequested is the only one reporting success.
     */
    public static final String[] cancelProhibited   = {"Отмена запрещена провайдером", "Гардондани пардохт аз тарафи провайдер манъ шудааст"};
    public static final String[] cancelDeadlineExpired = {"Срок отмены истёк", "Мухлати гардондани маблаг гузаштааст"};
    public static final String[] cancelSumTooSmall  = {"Сумма для отмены слишком мала", "Маблаг барои гардондан хеле кам аст"};
    public static final String[] cancelRequested    = {"Успешно поставлен на отмену", "Дархост Бо муваффакият монда шуд"};
    /**
     * The Tajik element is the empty string, so a caller using index 1 shows no text for this
     * case.
     */
    public static final String[] providerUndefined  = {"Провайдер не определён", ""};

    // ── Progress / misc ───────────────────────────────────────────────────────
    public static final String[] loading            = {"Загрузка...", "Загрузка"};
    public static final String[] ok                 = {"ОК", "Ок"};
    /**
     * yes and no are the answer captions for the question-style prompts, and ok serves
     * single-answer dialogs.
     */
    public static final String[] yes                = {"Да", "Ха"};
    public static final String[] no                 = {"Нет", "Не"};

    // ── Buttons ───────────────────────────────────────────────────────────────
    public static final String[] back               = {"Назад", "Кафо"};
    /**
     * Button captions below sit as separate arrays even where their wording matches a title above.
     * Each is edited independently.
     */
    public static final String[] exitLabel          = {"Выход", "Баромад"};
    public static final String[] enter              = {"Вход", "Даромад"};
    public static final String[] cancel             = {"Отменить", "Нокардан"};
    public static final String[] clearPayments      = {"Очистить платежи", "Тоза кардани пардохтхо"};
    public static final String[] save               = {"Сохранить", "Сапт кардан"};
    public static final String[] updateConfiguration = {"Обновить конфигурацию", "Аз нав кардани конфигуратсия"};
    public static final String[] update             = {"Обновить", "Аз нав кардани"};
    public static final String[] pay                = {"Оплатить", "Пардохт кардан"};
    /**
     * pay, payAll and payNow are distinct captions. payNow's Russian text is payNowPrompt's text
     * without the question mark, but the two are unrelated arrays.
     */
    public static final String[] payAll             = {"Оплатить всё", "Гузаронидани хама"};
    public static final String[] payNow             = {"Оплатить сейчас", "Хозир Пардохт кардан"};
    public static final String[] postpone           = {"Отложить", "Ба навбат мондан"};
    public static final String[] search             = {"Поиск", "Кофтан"};
    public static final String[] additionalInfo     = {"Дополнительная информация", "Маълумоти иловаги"};
    /**
     * cancelPayment equals cancelPaymentLabel at 229, and additionalInfo equals
     * additionalInfoLabel at 238. Each pair holds two separate objects with identical text.
     */
    public static final String[] cancelPayment      = {"Отменить платёж", "Баргардонидани пардохт"};
    public static final String[] next               = {"Далее", "Давом"};
    public static final String[] clearAll           = {"Очистить все", "Тозакардани хама"};
    public static final String[] delete             = {"Удалить", "Тозакардан"};
    public static final String[] deleteAllLabel     = {"Удалить все", "Тоза кардани хама"};
    /**
     * checkBalanceLabel repeats checkBalance's text as its own array. By contrast,
     * checkBalanceAlias at 151 shares checkBalance's object.
     */
    public static final String[] checkBalanceLabel  = {"Проверить баланс", "Тафтиши баланс"};
    public static final String[] transfer           = {"Перепровести", "Аз нав гузарондан"};

    // ── Aliases of menu titles ────────────────────────────────────────────────
    public static final String[] payLabels          = BilingualStrings.makePayments;
    /**
     * Points at completedPaymentsList, the unnumbered title, not at completedPaymentsMenu, whose
     * Russian text carries the "2. " prefix.
     */
    public static final String[] completedPaymentsAlias = BilingualStrings.completedPaymentsList;
    public static final String[] checkBalanceAlias  = BilingualStrings.checkBalance;
    public static final String[] paymentSearchAlias = BilingualStrings.paymentSearch;

    // ── Input field and report filter labels ──────────────────────────────────
    public static final String[] phoneNumber        = {"Номер тел.", "Раками хисоб"};
    public static final String[] dailyReportLabel   = {"Дневной отчёт", "Хисоботи рузона"};
    /**
     * The text states a day-month-year order in both languages, so accepting another date format
     * means rewriting both elements to match.
     */
    public static final String[] dateFormat         = {"Дата (дд-мм-гггг)", "Сана (руз-мох-сол)"};
    /**
     * allPayments through notCompleted have the same texts as allPaymentsLabel through
     * notCompletedLabel at 167 to 170, pair by pair, but every one is a separate array.
     */
    public static final String[] allPayments        = {"Все платежи", "Хама пардохтхо"};
    public static final String[] completed          = {"Проведённые", "Пардохтхои гузашта"};
    public static final String[] cancelled          = {"Отменённые", "Пардохтхои гардонида шуда"};
    public static final String[] notCompleted       = {"Не проведённые", "Пардохтхои нагузаштаги"};
    /**
     * withDispute and withoutDispute are the two opposite report options. disputeByProvider and
     * disputeByDate at 171 and 172 split the "with" option by provider or by date.
     */
    public static final String[] withDispute        = {"С разбивкой", "Бо таксимот"};
    public static final String[] withoutDispute     = {"Без разбивки", "Бе таксимот"};
    public static final String[] turnoverLabel      = {"Оборот за период", "Мархалаи гардиш"};
    /**
     * dateFrom and dateTo end in a space in Russian so that an appended date stays separated.
     * Their Tajik elements end without one.
     */
    public static final String[] dateFrom           = {"Дата С ", "Сана аз"};
    public static final String[] dateTo             = {"Дата До ", "Сана то"};
    public static final String[] allPaymentsLabel   = {"Все платежи", "Хама пардохтхо"};
    public static final String[] completedLabel     = {"Проведённые", "Пардохтхои гузашта"};
    public static final String[] cancelledLabel     = {"Отменённые", "Пардохтхои гардонида шуда"};
    public static final String[] notCompletedLabel  = {"Не проведённые", "Пардохтхои нагузаштаги"};
    public static final String[] disputeByProvider  = {"С разбивкой (По провайдерам)", "Таксимот бо (провайдерон)"};
    public static final String[] disputeByDate      = {"С разбивкой (По дате)", "Таксимот бо (таърихи руз)"};
    /**
     * countLabelShort adds ": " in Russian for an appended number. countLabel at 186 has the bare
     * word in both languages.
     */
    public static final String[] countLabelShort    = {"Кол-во: ", "Микдор"};

    // ── Cash history labels ───────────────────────────────────────────────────
    public static final String[] cashHistoryArray = {"История кассы", "Таърихи хазина"};
    /**
     * dataLabels is a bare column title. dateLabel at 251 is the same word with ": " in Russian
     * for inline use before a value.
     */
    public static final String[] dataLabels         = {"Дата", "Сана"};
    public static final String[] totalLabel         = {"Итого:", "Чамбаст"};
    /**
     * In the Russian element, fromLabel and toLabel end in ": " before an appended party. The
     * Tajik elements are bare words.
     */
    public static final String[] fromLabel          = {"От: ", "Аз"};
    public static final String[] toLabel            = {"Кому: ", "Ба"};
    /**
     * incomeLabel and expenseLabel name the two opposite directions of cash movement in the cash
     * history.
     */
    public static final String[] incomeLabel        = {"Приход", "Даромад"};
    public static final String[] expenseLabel       = {"Расход", "Сарф"};

    // ── Fast payment ──────────────────────────────────────────────────────────
    public static final String[] fastPayment        = {"Быстрый платёж", "Пардохти зуд"};
    public static final String[] countLabel         = {"Кол-во", "Микдор"};

    // ── Authorization parameters ──────────────────────────────────────────────
    public static final String[] authParamsLabel    = {"Параметры авторизации", "Параметрхои авторизатсия"};
    public static final String[] terminalNumber     = {"Номер терминала", "Раками терминал"};
    /**
     * loginPrompt is identical in both languages, so switching language leaves this caption
     * unchanged.
     */
    public static final String[] loginPrompt        = {"Логин", "Логин"};
    public static final String[] passwordPrompt     = {"Пароль", "Парол"};

    // ── PIN protection ───────────────────────────────────────────────────────
    public static final String[] pinProtectionLabel = {"Защита PIN кодом", "Мухофизат бо PIN"};
    public static final String[] enterNewPin        = {"Введите новый PIN код", "Ворид кардани PIN-коди нав"};

    // ── Configuration ────────────────────────────────────────────────────────
    public static final String[] configLabel        = {"Конфигурация", "Конфигуратсия"};
    public static final String[] getUsdRate         = {"Получить курс USD", "Кабули курс USD"};

    // ── Payment storage ───────────────────────────────────────────────────────
    public static final String[] paymentStorage     = {"Хранение платежей", "Сабти пардохтхо"};
    public static final String[] paymentCount       = {"Количество платежей", "Микдори пардохтхо"};
    public static final String[] clearPaymentsLabel = {"Очистить платежи", "Тоза кардани пардохтхо"};
    public static final String[] conducted          = {"Проведённое", "Гузаштагихо"};
    public static final String[] postponedLabel     = {"Отложенное", "Дар навбат мондагихо"};

    // ── Edit services ─────────────────────────────────────────────────────────
    public static final String[] allLabel              = {"Все", "Хама"};
    public static final String[] editServicesLabel     = {"Редактирование услуг", "Таъгирдихи хизматрасонихо"};
    public static final String[] defaultCommission     = {"Комиссия по умолчанию", "Комиссияи зикр нашуда"};

    // ── Set commission ────────────────────────────────────────────────────────
    public static final String[] ownCommission      = {"Своя комиссия", "Комиссияи худ"};
    /**
     * setForAll and setForGroup are the two scopes for applying ownCommission: every service, or
     * only the current group.
     */
    public static final String[] setForAll          = {"Установить для всех", "Гузоштан ба хама"};
    public static final String[] setForGroup        = {"Установить для текущей группы", "Гузоштан ба гурухи мазкур"};

    // ── Language ──────────────────────────────────────────────────────────────
    public static final String[] languageLabel      = {"Язык", "Забон"};
    /**
     * russian and tajik each name a language in both languages. Their order in this group matches
     * the element order used throughout, index 0 Russian and index 1 Tajik.
     */
    public static final String[] russian            = {"Русский", "Руси"};
    public static final String[] tajik              = {"Таджикский", "Точики"};
    /**
     * Written over several source lines, but each element is a single string with no newline
     * inside.
     */
    public static final String[] languageRestartMessage = {
        "После смены языка требуется перезагрузка приложения",
        "Баъди иваз кардани забон, барномаро перезагрузка кардан лозим аст"
    };

    // ── Cancel payment ────────────────────────────────────────────────────────
    public static final String[] cancelPaymentLabel = {"Отменить платёж", "Баргардонидани пардохт"};
    /**
     * One string per language. The closing sentences about taking responsibility also appear in
     * repeatPayment at 237, so changing that wording means editing both arrays.
     */
    public static final String[] cancelConfirmation = {
        "Вы действительно хотите подать заявку на отмену? Подтверждая, Вы несёте полную ответственность за данное действие. Продолжить?",
        "Шумо дар хакикат мехохед дархостро равон созед? Ба тасдик кардан Шумо пурра амалро ба зиммаи худ мегиред. Давом додан"
    };

    // ── Repeat payment ────────────────────────────────────────────────────────
    public static final String[] enterId              = {"Введите свой ID", "ID Худро рои кунед"};
    public static final String[] repeatPayment        = {"Перепровести заново платёж? Подтверждая, Вы несёте полную ответственность за данное действие. Продолжить?", "Сари нав ворид кардани пардохт? Ба тасдик кардан Шумо пурра амалро ба зиммаи худ мегиред. Давом додан"};
    public static final String[] additionalInfoLabel  = {"Дополнительная информация", "Маълумоти иловаги"};

    // ── Payment detail labels ────────────────────────────────────────────────
    public static final String[] phoneNumberLabel       = {"Номер телефона: ", "Раками телефон"};
    /**
     * Its Tajik element ends in a space, unlike the other Tajik detail labels near it.
     */
    public static final String[] personalAccountLabel   = {"Номер лицевого счета: ", "Раками суратхисоб "};
    public static final String[] loginLabel             = {"Логин: ", "Логин"};
    public static final String[] walletNumber           = {"Номер кошелька: ", "Раками хамён"};
    public static final String[] twoPayNumber           = {"2-pay номер: ", "2-pay ракам"};
    public static final String[] accountId              = {"Аккаунт / номер ID: ", "Раками ID"};
    public static final String[] declarationNumber      = {"Номер объявления: ", "Раками эълон"};
    public static final String[] personalAccountNumber  = {"Номер личного счета: ", "Раками хисоби шахси"};
    public static final String[] contractNumber         = {"Номер договора: ", "Раками шартнома"};
    public static final String[] cardNumber             = {"Номер карты: ", "Раками карта"};
    public static final String[] dateLabel              = {"Дата: ", "Сана"};
    public static final String[] idLabel                = {"ID: ", "ID: "};
    public static final String[] providerLabel          = {"Провайдер: ", "Провайдер"};
    public static final String[] clientSum              = {"Сумма от клиента: ", "Маблаги муштари"};
    public static final String[] sumToCount             = {"Сумма к зачислению: ", "Маблаги дохил шуда"};
    /**
     * sumUsd and sumRur carry no colon in either language, unlike the detail labels around them.
     */
    public static final String[] sumUsd                 = {"Сумма в USD", "Маблаги дар USD"};
    public static final String[] sumRur                 = {"Сумма в RUR", "Маблаги дар RUR"};
    public static final String[] commissionLabel        = {"Комиссия: ", "Комиссия: "};
    public static final String[] usdRateLabel           = {"Курс USD: ", "Курси USD"};

    // ── Current balance header ────────────────────────────────────────────────
    public static final String[] currentBalance         = {"Текущий баланс:", "Баланси хозира"};

    // ── Update configuration dialog ───────────────────────────────────────────
    public static final String[] updateConfigQuestion   = {"Обновить конфигурацию?", "Аз навкунии кофигуратсия?"};

    // ── Configuration and information labels ──────────────────────────────────
    public static final String[] prefix                 = {"Префикс", "Префикс"};
    /**
     * The Russian element ends in a space. Appending a count and then digitsSuffix gives "Длина
     * номера 9 (цифр)" in Russian.
     */
    public static final String[] numberLength           = {"Длина номера ", "Микдори ракам"};
    public static final String[] callCentre             = {"Call-Centre: ", "Call-Centre: "};
    public static final String[] nbtUsd                 = {"НБТ USD: ", "БМТ USD: "};
    public static final String[] conversionRateRur      = {"Курс конвертации RUR: ", "Курси конвертасии RUR: "};
    public static final String[] briefHelpLabel         = {"Краткая справка", "Маълумоти кутох"};
    /**
     * Like the detail labels, agentId and terminalVersion end in ": " in Russian, and agentName
     * ends in ":" without a space. Their Tajik elements are bare.
     */
    public static final String[] agentId                = {"ID агента: ", "ID агент"};
    public static final String[] agentName              = {"Имя агента:", "Номи агент"};
    public static final String[] terminalVersion        = {"Версия терминала: ", "Версияи терминал"};
    public static final String[] supportPhone           = {"+000(00) 000-00-00", "+000(00) 000-00-00"};
    public static final String[] paymentSystemName      = {"Платёжная система Acme", "Системаи маблагузаронии Acme"};
    public static final String[] briefNotationsLabel    = {"Краткие обозначения", "Маълумоти кутох"};

    // ── Payment status labels ─────────────────────────────────────────────────
    public static final String[] conductedLabel         = {"Проведён", "Гузаштаги"};
    public static final String[] cancelledLabelAlt      = {"Отменён", "Пардохт Баргашт"};
    public static final String[] partiallyCancelled     = {"Частично Oтменён", "Кисман бозгашт"};
    public static final String[] beingConducted         = {"Проводится", "Гузаштост"};
    public static final String[] sentForCancel          = {"Поставлен на отмену", "Барои бозгашт мондаги"};
    /**
     * Differs from sentForCancel only in naming a dealer as the one who placed the cancellation.
     */
    public static final String[] sentForCancelByDealer  = {"Поставлен на отмену дилером", "Дилер барои бозгашт мондаги"};
    public static final String[] notConductedLabel      = {"Не проведён", "Нагузаштаги"};
    public static final String[] postponedItem          = {"Отложенный", "Дар навбат монда Шуда"};

    // ── Short prompts ─────────────────────────────────────────────────────────
    public static final String[] shortNumber            = {"Короткий номер", "Раками кутох"};
    /**
     * The Russian element starts with a space and the Tajik one does not, so appending to 9 gives
     * "9 (цифр)" in Russian but "9(ракам)" in Tajik.
     */
    public static final String[] digitsSuffix           = {" (цифр)", "(ракам)"};

    /**
     * Same wording as briefProviders without the "2. " prefix, held as a separate array.
     */
    public static final String[] aboutProviders         = {"О провайдерах", "Дар бораи провайдерхо"};

    static {
        // Label arrays built but never stored
        String[] clientPrefix = {"От клиента: ", "Аз мизоч"};
        String[] conductedPrefix = {"Проведено: ", "Гузаштаги"};
        String[] dateHeader = {"Дата", "Сана"};
        String[] totalHeader = {"Итого: ", "Хаммаги"};
    }
}
